// Stand-in for the utility library's AsyncExecutor, which no registry serves: the work runs on its
// own thread, and its result is handed on on the main looper.
package com.utils.android.library.utils;

import android.os.Handler;
import android.os.Looper;

public class AsyncExecutor {
    public <T> void execute(final Worker<T> worker) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final T result = worker.doInBackground();
            main.post(() -> worker.onPostExecute(result));
        }).start();
    }

    public abstract static class Worker<T> {
        protected abstract T doInBackground();

        protected void onCanceled() {
        }

        protected void onPostExecute(T result) {
        }
    }
}
