// Stand-in for the Firebase analytics connector's registration handle. Holds nothing.
package registration;

public class AnalyticsRegistration {
}
