/*
 * Checks what ConfirmDialog's confirm() stream emits when each button is clicked: the confirm
 * button gives true first and dismisses the dialog, while cancel gives exactly one false.
 */
package io.fruitful.dorsal.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.appcompat.app.AppCompatActivity;

import io.fruitful.dorsal.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {

  private final AppCompatActivity activity =
      Robolectric.buildActivity(AppCompatActivity.class).setup().get();

  private List<Boolean> answers(ConfirmDialog dialog, int button) {
    List<Boolean> answers = new ArrayList<>();
    // The subscription is made before the click, so the answer cannot be emitted before anyone is
    // listening.
    dialog.confirm().subscribe(answers::add);
    dialog.findViewById(button).performClick();
    // Runs the work posted to the main looper after the click, so emissions and the dismissal have
    // happened before the list is read.
    ShadowLooper.idleMainLooper();
    return answers;
  }

  @Test public void confirmAnswersTrueFirstThenDismisses() {
    ConfirmDialog dialog = new ConfirmDialog(activity);
    dialog.setMessage("Delete this report?");

    List<Boolean> answers = answers(dialog, R.id.button_confirm);

    // Only the first answer is checked, so anything emitted after true would not fail this test.
    assertEquals(Boolean.TRUE, answers.get(0));
    assertFalse(dialog.isShowing());
  }

  @Test public void cancelAnswersFalseOnly() {
    List<Boolean> answers = answers(new ConfirmDialog(activity), R.id.button_cancel);

    // Comparing the whole list means cancel must emit false exactly once and nothing else.
    assertEquals(List.of(false), answers);
  }
}
