package app.ui.listeners;

import com.evvelix.myapplication.Activity.MainActivity;

/**
 * Shared stateless callback whose only action is reading MainActivity.requestCode.
 */
public final class NoOpReviewListener implements c.b.a.c.a.g.a_2 {
  public static final NoOpReviewListener INSTANCE = new NoOpReviewListener();

  @Override
  public final void a(c.b.a.c.a.g.r task) {
      int requestCode = MainActivity.requestCode;
  }

}
