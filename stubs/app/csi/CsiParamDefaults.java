// Stand-in for a Google Mobile Ads internal value (the default parameters of a CSI ping) built by
// app/csi/ProviderFactory (kind 0). Holds nothing.
package app.csi;

public class CsiParamDefaults {
}
