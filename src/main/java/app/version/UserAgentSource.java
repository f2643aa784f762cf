/*
 * Supplies the user-agent string that UserAgentPublisher builds from library versions.
 */
package app.version;

public interface UserAgentSource {
    String getUserAgent();
}
