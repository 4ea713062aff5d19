/*
 * Checks the invariants MainActivity relies on: all four arrays have one entry per question, each
 * question has four choices, and each answer is 1 to 4.
 */
package com.galronor.DmvFlorida;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {

    @Test
    public void arraysAreParallelAndEveryPictureLoads() {
        Questions questions = new Questions();
        Context context = RuntimeEnvironment.getApplication();
        int count = questions.mQuestions.length;
        assertEquals(count, questions.mChoices.length);
        assertEquals(count, questions.mCorrectAnswers.length);
        assertEquals(count, questions.Images.length);
        for (int i = 0; i < count; i++) {
            assertEquals("choices of question " + i, 4, questions.mChoices[i].length);
            int answer = questions.getCorrectAnswer(i);
            // MainActivity reads mChoiceButtons[answer - 1], so an answer outside 1 to 4 would
            // index past the buttons.
            assertTrue("answer of question " + i, answer >= 1 && answer <= 4);
            // An entry of 0 means no picture and is skipped; any other entry must load as a
            // drawable.
            if (questions.Images[i] != 0) {
                assertNotNull("picture of question " + i, context.getDrawable(questions.Images[i]));
            }
        }
    }
}
