// Stand-in for the bundled file downloader's task listener: a(task, error) on failure, c(task) when the task ends.
package com.kwad.framework.filedownloader;

public class m {
    public void a(a_2 task, Throwable th) {
    }

    public void c(a_2 task) {
    }
}
