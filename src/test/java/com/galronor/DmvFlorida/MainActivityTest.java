/*
 * Drives MainActivity through Robolectric by clicking its buttons and reading its views. The tests
 * check each question's text, choices and picture, the verdict after a tap, the wrap back to the
 * first question, and what survives recreation. Each test starts from a fresh activity set up in
 * startApp. The local Questions instance is used only to read expected question texts and the bank
 * length.
 */
package com.galronor.DmvFlorida;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Starts MainActivity as the launcher does and plays through the bank as a user would. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Questions mQuestionBank = new Questions();
    private ActivityController<MainActivity> mController;
    private MainActivity mActivity;

    @Before
    public void startApp() {
        // setup() carries the activity through creation and resume, so the first question is
        // already on screen when a test begins.
        mController = Robolectric.buildActivity(MainActivity.class).setup();
        mActivity = mController.get();
    }

    private String text(int id) {
        return ((TextView) mActivity.findViewById(id)).getText().toString();
    }

    private void tap(int id) {
        mActivity.findViewById(id).performClick();
    }

    @Test
    public void showsEachQuestionWithItsChoicesAndOnlyItsOwnPicture() {
        assertEquals("This sign tells drivers:", text(R.id.question));
        assertEquals("turning right on red is forbidden.", text(R.id.choice1));
        assertEquals("they may not turn right or left during the red light.", text(R.id.choice2));
        assertEquals("they must wait for the traffic signal to turn green before turning right or left.",
                text(R.id.choice3));
        assertEquals("All of the above.", text(R.id.choice4));
        ImageView image = mActivity.findViewById(R.id.image);
        assertEquals(View.VISIBLE, image.getVisibility());
        // The shadow records which resource the drawable was built from, so the test can tell
        // florida1 from another picture rather than only checking that a picture is present.
        assertEquals(R.drawable.florida1, shadowOf(image.getDrawable()).getCreatedFromResId());

        tap(R.id.choice1);
        // One tap moves to the second question, which has no picture, so the view must be hidden
        // rather than still showing florida1.
        assertEquals(View.GONE, image.getVisibility());

        // questions 3 to 7 have no picture; question 8 shows florida8 again
        for (int question = 2; question < 8; question++) {
            tap(R.id.choice1);
        }
        assertEquals(View.VISIBLE, image.getVisibility());
        assertEquals(R.drawable.florida8, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void gradesEachTapAndMovesOnToTheNextQuestion() {
        tap(R.id.choice4);
        assertEquals(mActivity.getString(R.string.correct), text(R.id.verdict));
        assertEquals(mQuestionBank.getQuestion(1), text(R.id.question));

        tap(R.id.choice2);
        // The verdict names the correct choice of the second question as it read before the screen
        // moved on.
        assertEquals(mActivity.getString(R.string.wrong, "double solid yellow lines"), text(R.id.verdict));
        assertEquals(mQuestionBank.getQuestion(2), text(R.id.question));

        // after the last question the first comes again
        for (int question = 3; question <= mQuestionBank.mQuestions.length; question++) {
            tap(R.id.choice1);
        }
        assertEquals("This sign tells drivers:", text(R.id.question));
        assertEquals("All of the above.", text(R.id.choice4));
    }

    @Test
    public void keepsTheQuestionAndVerdictWhenTheScreenIsRecreated() {
        tap(R.id.choice4);
        tap(R.id.choice2);

        // turning the phone destroys the activity and creates it again
        mActivity = mController.recreate().get();
        assertEquals(mQuestionBank.getQuestion(2), text(R.id.question));
        assertEquals(mActivity.getString(R.string.wrong, "double solid yellow lines"), text(R.id.verdict));
    }
}
