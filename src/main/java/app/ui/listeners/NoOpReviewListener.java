/*
 * Shared singleton completion listener for the review flow task. Its onComplete only reads
 * MainActivity.requestCode and does nothing with that value or with the task.
 */
package app.ui.listeners;

import com.evvelix.myapplication.Activity.MainActivity;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public final class NoOpReviewListener implements OnCompleteListener<Void> {
  public static final NoOpReviewListener INSTANCE = new NoOpReviewListener();

  @Override
  public final void onComplete(Task<Void> task) {
      int requestCode = MainActivity.requestCode;
  }

}
