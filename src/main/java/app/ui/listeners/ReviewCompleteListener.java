/*
 * Continues MainActivity's in-app review once the ReviewInfo request finishes. On success, it
 * builds the intent that the Play Core wrapper activity needs, starts it, and then watches the
 * returned task with NoOpReviewListener.
 */
package app.ui.listeners;

import android.content.Intent;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewFlowResultReceiver;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskCompletionSource;
import com.google.android.play.core.tasks.TaskExecutors;
import com.evvelix.myapplication.Activity.MainActivity;

import java.util.Objects;

/**
 * Completion callback. When task.isSuccessful() is true, it opens PlayCoreDialogWrapperActivity
 * with the value from task.getResult(). Otherwise it closes the activity's task affinity.
 */
public final class ReviewCompleteListener implements OnCompleteListener<ReviewInfo> {

  /**
   * The activity that launches the review flow, or that is closed if the request fails.
   */
  public final MainActivity activity;

  @Override
  public final void onComplete(Task<ReviewInfo> task) {
      MainActivity item = this.activity;
      // Throws NullPointerException at once if the listener was built with a null activity.
      Objects.requireNonNull(item);
      if (task.isSuccessful()) {
          ReviewInfo reviewInfo = task.getResult();
          ReviewManager manager = item.manager;
          // The manager must already be set on the activity; a null manager fails here, before any
          // activity is started.
          Objects.requireNonNull(manager);
          Intent intent = new Intent(item, PlayCoreDialogWrapperActivity.class);
          // Passes the review's pending intent to the wrapper activity under the key
          // confirmation_intent.
          intent.putExtra("confirmation_intent", reviewInfo.getPendingIntent());
          TaskCompletionSource<Void> completionSource = new TaskCompletionSource<>();
          // The receiver posts on the manager's main handler and holds completionSource, whose
          // task flowTask represents the end of the flow.
          intent.putExtra("result_receiver", new ReviewFlowResultReceiver(manager.mainHandler, completionSource));
          item.startActivity(intent);
          Task<Void> flowTask = completionSource.getTask();
          NoOpReviewListener listener = NoOpReviewListener.INSTANCE;
          Objects.requireNonNull(flowTask);
          // register the listener for the end of the review flow
          flowTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
      } else {
          // If the request failed, this finishes the activity together with the activities below
          // it in the task that share its affinity.
          item.finishAffinity();
      }
  }

  /**
   * The stored activity is the only state; the same instance receives the startActivity call or
   * the finishAffinity call.
   */
  public ReviewCompleteListener(MainActivity activity) {
    this.activity = activity;
  }
}
