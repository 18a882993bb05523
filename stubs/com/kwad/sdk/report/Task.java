// Stand-in for the bundled ad SDK's report-thread task: the same task as com.kwad.sdk.utils.Task.
package com.kwad.sdk.report;

public abstract class Task extends com.kwad.sdk.utils.Task {
}
