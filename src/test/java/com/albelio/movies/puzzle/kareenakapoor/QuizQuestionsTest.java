/*
 * Runs QuizQuestions under Robolectric. It answers all 25 questions in a set pattern and checks
 * the report dialog's counts, checks over many redraws that the four options are distinct and
 * include the correct answer, and checks removeDuplicate and that a missing data file yields no
 * movies.
 */
package com.albelio.movies.puzzle.kareenakapoor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuizQuestionsTest
{
    @Test
    public void twentyFiveAnswersEndInReportWhoseCloseLeaves()
    {
        QuizQuestions quiz = Robolectric.buildActivity(QuizQuestions.class).setup().get();
        int right = 0, wrong = 0, empty = 0;
        for (int n = 0; n < 25; n++)
        {
            assertEquals((n + 1) + " of 25", quiz.questioncount.getText().toString());
            // Every third question is answered wrong, the sixth is left empty, the rest right.
            RadioButton pick = null;
            // For n other than 5, the option kept is one whose match with corectanswer equals n %
            // 3 != 0: the correct one on right turns, the last wrong one on wrong turns.
            for (RadioButton option : new RadioButton[]{quiz.optiona, quiz.optionb, quiz.optionc, quiz.optiond})
                if (n != 5 && option.getText().toString().equals(quiz.corectanswer) == (n % 3 != 0))
                    pick = option;
            if (pick == null)
                empty++;
            else
            {
                pick.setChecked(true);
                if (n % 3 != 0)
                    right++;
                else
                    wrong++;
            }
            quiz.findViewById(R.id.nextquestion).performClick();
        }

        // Over n = 0..24 the pattern gives 9 wrong (n = 0, 3, ..., 24), 1 empty (n = 5) and 15
        // right, so the score line must end in "15 / 25".
        AlertDialog report = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(right + "", ((TextView) report.findViewById(R.id.corect2)).getText().toString());
        assertEquals(wrong + "", ((TextView) report.findViewById(R.id.wrong2)).getText().toString());
        assertEquals(empty + "", ((TextView) report.findViewById(R.id.notanswer2)).getText().toString());
        assertTrue(((TextView) report.findViewById(R.id.totalscore)).getText().toString().endsWith(right + " / 25"));
        // The close button must make the activity finish; idling the looper lets the work the
        // click posted run before the check.
        report.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void optionsAreFourDistinctAnswersWithTheCorrectOne()
    {
        QuizQuestions quiz = Robolectric.buildActivity(QuizQuestions.class).setup().get();
        // Directors, producers and heroes repeat in the data, so random draws often coincide.
        for (int n = 0; n < 100; n++)
        {
            // Each call redisplays a question; the test reads only the four option texts and
            // corectanswer afterwards.
            quiz.QuestionDisplay();
            List<String> options = Arrays.asList(quiz.optiona.getText().toString(), quiz.optionb.getText().toString(),
                    quiz.optionc.getText().toString(), quiz.optiond.getText().toString());
            // A set of the four strings keeps size 4 only if no two options coincide; the list
            // itself is the failure message.
            assertEquals(options.toString(), 4, new HashSet<>(options).size());
            assertTrue(options.contains(quiz.corectanswer));
        }
    }

    @Test
    public void removeDuplicateKeepsOnlyTheDistinctAnswers()
    {
        // Order is kept by first occurrence, and an array with no repeats comes back unchanged.
        assertArrayEquals(new String[]{"a", "b", "c"}, QuizQuestions.removeDuplicate(new String[]{"a", "b", "a", "c"}));
        assertArrayEquals(new String[]{"a", "b", "c", "d"}, QuizQuestions.removeDuplicate(new String[]{"a", "b", "c", "d"}));
    }

    @Test
    public void missingDataFileGivesNoMovies()
    {
        // An absent asset must give an empty result instead of an exception.
        assertTrue(new VisionUtility().fileRead("absent.csv", RuntimeEnvironment.getApplication()).isEmpty());
    }
}
