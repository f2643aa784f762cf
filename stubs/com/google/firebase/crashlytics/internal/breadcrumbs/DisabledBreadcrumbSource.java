// Stand-in for the Crashlytics breadcrumb source used while breadcrumbs are off: it drops handlers.
package com.google.firebase.crashlytics.internal.breadcrumbs;

public class DisabledBreadcrumbSource implements BreadcrumbSource {
    @Override
    public void addListener(BreadcrumbHandler handler) {
    }
}
