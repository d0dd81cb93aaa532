/*
 * Runnable that writes the selected withdrawal's amount into the Withdrawal screen's amount input,
 * reaching both through the given LoadWithdrawalTask.
 */
package app.ui.listeners;

import com.evvelix.myapplication.Activity.Withdrawal;

public class WithdrawalTextUpdater  implements Runnable {
    @Override
    public void run() {
        // Concatenating with the empty string converts the amount to text.
        task.withdrawal.amountInput.setText("" + task.withdrawal.selectedWithdrawal.amount);
    }
    public final Withdrawal.LoadWithdrawalTask task;
    public WithdrawalTextUpdater(Withdrawal.LoadWithdrawalTask task) {
        this.task = task;
    }

}
