// Stand-in for a Google Mobile Ads internal value built by app/csi/ProviderFactory (kind 0). Holds
// nothing.
package app.csi;

public class PlayerSummary {
}
