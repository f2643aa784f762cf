// Stand-in for the Crashlytics breadcrumb source: hands breadcrumbs to its handlers.
package com.google.firebase.crashlytics.internal.breadcrumbs;

public interface BreadcrumbSource {
    void addListener(BreadcrumbHandler handler);
}
