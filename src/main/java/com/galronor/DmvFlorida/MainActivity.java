/*
 * Runs a one-screen multiple-choice quiz over the parallel arrays of Questions, all indexed by the
 * single field mQuestionNumber. onCreate binds the views, wires each button to checkAnswer with
 * its 1-based choice number and restores the index before the first updateQuestion. After that,
 * every tap grades the answer, advances the index and redraws through updateQuestion, and
 * onSaveInstanceState stores only that index.
 */
package com.galronor.DmvFlorida;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The launcher screen. It creates the question bank and shows one question at a time: its text,
 * its four choices as buttons and its picture, if it has one. A tap on a choice is graded against
 * getCorrectAnswer, the verdict line says whether it was right (naming the correct choice when it
 * was not), and the next question is shown. After the last question the first comes again.
 */
public class MainActivity extends Activity {

    private static final String KEY_QUESTION_NUMBER = "question_number";

    private final Questions mQuestionBank = new Questions();

    private TextView mQuestionView;
    private ImageView mImageView;
    private Button[] mChoiceButtons;
    private TextView mVerdictView;

    // 0-based position of the question on screen, shared by all four arrays of mQuestionBank
    private int mQuestionNumber = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mQuestionView = findViewById(R.id.question);
        mImageView = findViewById(R.id.image);
        mVerdictView = findViewById(R.id.verdict);
        mChoiceButtons = new Button[] {
                findViewById(R.id.choice1), findViewById(R.id.choice2),
                findViewById(R.id.choice3), findViewById(R.id.choice4)
        };
        for (int n = 0; n < mChoiceButtons.length; n++) {
            // A fresh local on each pass gives each lambda its own number, so button n reports
            // choice n + 1, the same 1-based scale that getCorrectAnswer uses.
            final int choice = n + 1;
            mChoiceButtons[n].setOnClickListener(view -> checkAnswer(choice));
        }

        if (savedInstanceState != null) {
            // When the key is absent, getInt yields 0, which is the same first question a fresh
            // start shows.
            mQuestionNumber = savedInstanceState.getInt(KEY_QUESTION_NUMBER);
        }
        // This runs after the index is restored, so a recreated screen draws the saved question
        // rather than question 0.
        updateQuestion();
    }

    /** Keeps the place in the bank when the activity is recreated, as when the phone turns. */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_QUESTION_NUMBER, mQuestionNumber);
    }

    /**
     * Shows question mQuestionNumber. A question without a picture (Images entry 0) hides the
     * picture, so that none from an earlier question stays on screen.
     */
    private void updateQuestion() {
        int i = mQuestionNumber;
        mQuestionView.setText(mQuestionBank.getQuestion(i));
        mChoiceButtons[0].setText(mQuestionBank.getChoice1(i));
        mChoiceButtons[1].setText(mQuestionBank.getChoice2(i));
        mChoiceButtons[2].setText(mQuestionBank.getChoice3(i));
        mChoiceButtons[3].setText(mQuestionBank.getChoice4(i));

        int image = mQuestionBank.Images[i];
        if (image != 0) {
            mImageView.setImageResource(image);
            mImageView.setVisibility(View.VISIBLE);
        } else {
            mImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Grades the 1-based choice against the question on screen, shows the verdict and moves on to
     * the next question, wrapping round to the first after the last.
     */
    private void checkAnswer(int choice) {
        int answer = mQuestionBank.getCorrectAnswer(mQuestionNumber);
        if (choice == answer) {
            mVerdictView.setText(R.string.correct);
        } else {
            // answer - 1 turns the 1-based answer into a button index, so the answer must lie in 1
            // to 4. The button text is read before updateQuestion below overwrites it, so it still
            // names the choice of the question just graded.
            mVerdictView.setText(getString(R.string.wrong, mChoiceButtons[answer - 1].getText()));
        }

        // With 10 questions, index 9 becomes (9 + 1) % 10 = 0, which is the first question again;
        // the length of mQuestions sets the cycle for all the arrays.
        mQuestionNumber = (mQuestionNumber + 1) % mQuestionBank.mQuestions.length;
        updateQuestion();
    }
}
