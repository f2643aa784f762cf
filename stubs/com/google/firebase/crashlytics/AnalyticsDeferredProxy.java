// Stand-in for the Crashlytics proxy to analytics: the breadcrumb source (disabled: no analytics
// here) and the handlers kept for when one arrives.
package com.google.firebase.crashlytics;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsDeferredProxy {
    public volatile BreadcrumbSource source = new DisabledBreadcrumbSource();
    public final List<BreadcrumbHandler> handlers = new ArrayList<>();
}
