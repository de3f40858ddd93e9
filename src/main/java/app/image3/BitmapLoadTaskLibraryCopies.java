package app.image3;

import java.util.concurrent.Callable;

import tasks.ActionTask;

/**
 * The branch that R8 merged into BitmapLoadTask from a library's executor (a callable submitted to
 * its executor service, completed through a future completer). The library serves it; the copy
 * names the library's internal classes, so this file stays out of the build. Moved out of
 * BitmapLoadTask as it stands.
 */
final class BitmapLoadTaskLibraryCopies {

  static Object submit(Object arg1, Object arg2, Object arg3) {
    {
      {
        uf.e_2 executor = (uf.e_2) arg1;
        Callable callable = (Callable) arg2;
        uf.f_2.b_2 completer = (uf.f_2.b_2) arg3;
        // Returns the Future from submit, not the callable's result. Completion goes through the
        // completer.
        return executor.m.submit(new ActionTask(5, callable, completer));
      }
    }
  }
}
