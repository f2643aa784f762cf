// Stand-in for the Google Mobile Ads start-up listener handed to the settings manager's client.
// It does nothing.
package D1;

public final class U0_2 {
    public final V0_2 settingManager;

    public U0_2(V0_2 settingManager) {
        this.settingManager = settingManager;
    }
}
