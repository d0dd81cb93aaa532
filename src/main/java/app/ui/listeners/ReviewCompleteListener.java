package app.ui.listeners;

import android.content.Intent;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.evvelix.myapplication.Activity.MainActivity;

import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Completion callback. When task.e() is true, it opens PlayCoreDialogWrapperActivity with the
 * value from task.d(). Otherwise it closes the activity's task affinity.
 */
public final class ReviewCompleteListener implements c.b.a.c.a.g.a_2 {

  public final MainActivity activity;

  @Override
  public final void a(c.b.a.c.a.g.r task) {
      MainActivity item = this.activity;
      // Throws NullPointerException at once if the listener was built without an activity.
      Objects.requireNonNull(item);
      if (task.e()) {
          c.b.a.c.a.e.a_2 reviewInfo = (c.b.a.c.a.e.a_2) task.d();
          c.b.a.c.a.e.d_2 manager = item.manager;
          Objects.requireNonNull(manager);
          Intent intent = new Intent(item, PlayCoreDialogWrapperActivity.class);
          // Both extras go to the wrapper activity under fixed key names, so renaming a key
          // changes what it receives.
          intent.putExtra("confirmation_intent", reviewInfo.f());
          c.b.a.c.a.g.n completionSource = new c.b.a.c.a.g.n<>();
          intent.putExtra("result_receiver", new c.b.a.c.a.e.c_2(manager.b, completionSource));
          item.startActivity(intent);
          c.b.a.c.a.g.r flowTask = completionSource.a;
          NoOpReviewListener listener = NoOpReviewListener.INSTANCE;
          Objects.requireNonNull(flowTask);
          Executor executor = c.b.a.c.a.g.e.a;
          // register the listener for the end of the review flow
          flowTask.b.a(new c.b.a.c.a.g.g<>(executor, listener));
          flowTask.c();
      } else {
          // finishAffinity closes this activity and those below it in the same task with the same
          // affinity.
          item.finishAffinity();
      }
  }

  public ReviewCompleteListener(MainActivity activity) {
    this.activity = activity;
  }
}
