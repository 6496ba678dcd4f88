/*
 * Runs a 25-question multiple-choice movie quiz built from a comma-separated asset file read
 * through VisionUtility. onCreate loads the file into five index-aligned lists. QuestionDisplay
 * then picks a random question kind and movie, fills four options from the matching list and keeps
 * the right one in corectanswer. Each tap on the next button first scores the current pick with
 * answerchecking, then shows either the next question or, after the 25th, the report dialog. The
 * static tallies score, wronganswer and notanswered carry results from answerchecking to the
 * report, and leaving through Back shows a loaded interstitial before the screen closes.
 */
package com.albelio.movies.puzzle.kareenakapoor;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class QuizQuestions extends AppCompatActivity
{

    ArrayList<String> movies;
    String[][] movieslist;
    RadioButton optiona, optionb, optionc, optiond;
    TextView question;
    TextView questioncount;
    ImageView poster;
    TextView botomscore;
    /**
     * The five lists are filled in step, so one index names the same movie in each;
     * QuestionDisplay relies on this to pair movieindex with its right answer.
     */
    ArrayList<String> directors=new ArrayList<>();
    ArrayList<String> producers=new ArrayList<>();
    ArrayList<String > heroes=new ArrayList<>();
    ArrayList<String > releasedates=new ArrayList<>();
    ArrayList<String> moviename=new ArrayList<>();
    String[] answers;
    /**
     * QuestionDisplay matches these exact texts with equals to choose the answer list, so a change
     * here must be made there too.
     */
    String[] questions = {"Who is the Director of", "Who is the Producer of", "Who is the Hero of", "Release Date of"};
    RadioGroup rg;
    VisionUtility visionUtility;
    /**
     * Zero-based number of the question on screen; it is shown as count + 1, so 0 reads "1 of 25".
     */
    int count = 0;
    int movieindex;
    String corectanswer = "";
    /**
     * These are static, so the tallies belong to the class rather than one activity instance; they
     * are cleared in the first block of onCreate.
     */
    static int score = 0;
    static int wronganswer = 0;
    static int notanswered = 0;
    private InterstitialAd mInterstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_questions);

        // Sets up the interstitial used on Back and clears the tallies left by an earlier quiz.
        if(count==0) {
            MobileAds.initialize(this, getString(R.string.adinit));
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getString(R.string.adunitid));
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
            score = 0;
            wronganswer = 0;
            notanswered = 0;
        }

        visionUtility = new VisionUtility();
        // The data must be split into the lists before QuestionDisplay runs. An empty or
        // unreadable file leaves them empty, and randomIndex then throws because Random.nextInt
        // rejects a zero bound.
        movies = visionUtility.fileRead(getString(R.string.artistdata), getApplicationContext());
        splitToArray(movies);
        answers = new String[4];

        Button nextquestion = (Button) findViewById(R.id.nextquestion);
        Button quit = (Button) findViewById(R.id.buttonquit);
        question = (TextView) findViewById(R.id.question);
        questioncount = (TextView) findViewById(R.id.questioncount);
        botomscore = (TextView) findViewById(R.id.bottomscore);
        poster = (ImageView) findViewById(R.id.movieposter);
        rg = (RadioGroup) findViewById(R.id.answersgrp);
        optiona = (RadioButton) findViewById(R.id.optionA);
        optionb = (RadioButton) findViewById(R.id.optionB);
        optionc = (RadioButton) findViewById(R.id.optionC);
        optiond = (RadioButton) findViewById(R.id.optionD);

        QuestionDisplay();

        nextquestion.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Scoring runs before count changes and before clearCheck, because it reads which
                // radio button is selected.
                answerchecking();

                // count is 24 on the 25th question, so that tap ends the quiz: count goes back to
                // 0 and the report opens instead of a 26th question.
                if (count + 1 > 24)
                {
                    count = 0;
                    myAlertDialog();
                }
                else
                {
                    count += 1;
                    rg.clearCheck();
                    QuestionDisplay();
                }
            }
        });

        quit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
            myAlertDialog();
            }
        });
    }

    public void QuestionDisplay()
    {
        // The question kind and the movie are drawn independently, each uniformly.
        String questionA = randomQuestion();
        movieindex = randomIndex();
        question.setText(questionA + " " + moviename.get(movieindex) + " Movie");
        // Glide gets the asset URI form, while isFileFound takes the path relative to the assets
        // folder; a name "X " becomes posters/X.webp in both.
        String assetfolderpath="file:///android_asset/posters/"+moviename.get(movieindex).trim()+".webp";

        if(isFileFound("posters/"+moviename.get(movieindex).trim()+".webp"))
        Glide.with(getApplicationContext()).load(assetfolderpath).crossFade().fitCenter().into(poster);
        else
        Glide.with(getApplicationContext()).load(R.drawable.noimage).crossFade().fitCenter().into(poster);

        questioncount.setText((count + 1) + " of 25");
        botomscore.setText(score+"");

        if (questionA.equals("Who is the Director of"))
        {
            // Three distractors come from random movies and may repeat each other or the right
            // answer; slot 3 holds the right one until the shuffle.
            answers[0] = directors.get(randomIndex()).trim();
            answers[1] = directors.get(randomIndex()).trim();
            answers[2] = directors.get(randomIndex()).trim();
            answers[3] = directors.get(movieindex).trim();
            corectanswer = directors.get(movieindex).trim();

            // removeDuplicate returns only the distinct answers; with fewer than 4, the free slots are
            // refilled with other distinct ones.
            String[] afterremoving = removeDuplicate(answers);

            // Example: for {A, B, A, C}, removeDuplicate returns {A, B, C}, which is copied into
            // slots 0 to 2, and refillAnswers(3, directors) puts a director not yet shown into
            // slot 3.
            if (afterremoving.length == 4)
                answers = afterremoving;
            else
            {
                for (int j = 0; j < afterremoving.length; j++)
                {
                    answers[j] = afterremoving[j];
                }
                refillAnswers(afterremoving.length, directors);
            }

            // Moves the right answer off slot 3, so it can land on any option.
            shuffleanswers();
        }

        else if (questionA.equals("Who is the Producer of"))
        {
            // Same steps as the director case, drawn from the producers list.
            answers[0] = producers.get(randomIndex()).trim();
            answers[1] = producers.get(randomIndex()).trim();
            answers[2] = producers.get(randomIndex()).trim();
            answers[3] = producers.get(movieindex).trim();
            corectanswer = producers.get(movieindex).trim();

            String[] afterremoving = removeDuplicate(answers);

            if (afterremoving.length == 4)
                answers = afterremoving;
            else
            {
                for (int j = 0; j < afterremoving.length; j++)
                {
                    answers[j] = afterremoving[j];
                }
                refillAnswers(afterremoving.length, producers);
            }
            shuffleanswers();
        }

        else if (questionA.equals("Who is the Hero of"))
        {
            // Same steps as the director case, drawn from the heroes list.
            answers[0] = heroes.get(randomIndex()).trim();
            answers[1] = heroes.get(randomIndex()).trim();
            answers[2] = heroes.get(randomIndex()).trim();
            answers[3] = heroes.get(movieindex).trim();
            corectanswer = heroes.get(movieindex).trim();

            String[] afterremoving = removeDuplicate(answers);

            if (afterremoving.length == 4)
                answers = afterremoving;
            else
            {
                for (int j = 0; j < afterremoving.length; j++)
                {
                    answers[j] = afterremoving[j];
                }
                refillAnswers(afterremoving.length, heroes);
            }
            shuffleanswers();
        }

        else if (questionA.equals("Release Date of"))
        {
            // Same steps as the director case, drawn from the release dates list.
            answers[0] = releasedates.get(randomIndex()).trim();
            answers[1] = releasedates.get(randomIndex()).trim();
            answers[2] = releasedates.get(randomIndex()).trim();
            answers[3] = releasedates.get(movieindex).trim();
            corectanswer = releasedates.get(movieindex).trim();

            String[] afterremoving = removeDuplicate(answers);
            if (afterremoving.length == 4)
                answers = afterremoving;
            else
            {
                for (int j = 0; j < afterremoving.length; j++)
                {
                    answers[j] = afterremoving[j];
                }
                refillAnswers(afterremoving.length, releasedates);
            }
            shuffleanswers();
        }
        // The options show the shuffled array; answerchecking later compares their trimmed text
        // with corectanswer, not their positions.
        optiona.setText(answers[0]);
        optionb.setText(answers[1]);
        optionc.setText(answers[2]);
        optiond.setText(answers[3]);
    }

    /**
     * Only probes the asset for existence; the stream opened here is closed at once.
     */
    public boolean isFileFound(String path)
    {
        try
        {
            getResources().getAssets().open(path).close();
        }
        catch (IOException e)
        {
            return false;
        }
        return true;
    }

    public void myAlertDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflate = getLayoutInflater();
        View v = inflate.inflate(R.layout.quiz_custom_dialog, null);
        builder.setView(v);
        builder.setTitle("Report");
        builder.setIcon(R.drawable.quizcompleted);
        // Back and outside taps cannot dismiss the report; only Close leaves it.
        builder.setCancelable(false);

        TextView correct = (TextView) v.findViewById(R.id.corect2);
        TextView wrong = (TextView) v.findViewById(R.id.wrong2);
        TextView notanswered1 = (TextView) v.findViewById(R.id.notanswer2);
        TextView total = (TextView) v.findViewById(R.id.totalscore);

        correct.setText(score + "");
        wrong.setText(wronganswer + "");
        notanswered1.setText(notanswered + "");
        // The total counts only correct answers, against the fixed 25 questions.
        total.setText("Total Score       " + score + " / " + "25");

        builder.setNegativeButton("Close", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
                dialogInterface.dismiss();
                // Close goes through this activity's onBackPressed, so a loaded interstitial is
                // shown and the quiz screen then finishes.
                onBackPressed();
            }
        });
        builder.show();
    }

    /**
     * Adds one to exactly one tally per call: score for a right pick, wronganswer for a wrong one,
     * and notanswered when no option is checked. The RadioGroup allows at most one checked button,
     * so the else-if chain reads that single pick.
     */
    public void answerchecking()
    {
        boolean wrong = false;
        if (optiona.isChecked())
        {
            // The text comparison works because the options and corectanswer are both trimmed. Two
            // entries that are equal after trimming count as the same answer.
            if (optiona.getText().toString().trim().equals(corectanswer))
            {
                score += 1;
                myToast("Correct! Answer");
            }
            else
            {
                wronganswer += 1;
                wrong = true;
            }
        }

        else if (optionb.isChecked())
        {
            if (optionb.getText().toString().trim().equals(corectanswer))
            {
                score += 1;
                myToast("Correct! Answer");
            }
            else
            {
                wronganswer += 1;
                wrong = true;
            }
        }

        else if (optionc.isChecked())
        {
            if (optionc.getText().toString().trim().equals(corectanswer))
            {
                score += 1;
                myToast("Correct! Answer");
            }
            else
            {
                wronganswer += 1;
                wrong = true;
            }
        }

        else if (optiond.isChecked())
        {
            if (optiond.getText().toString().trim().equals(corectanswer))
            {
                score += 1;
                myToast("Correct! Answer");
            }
            else
            {
                wronganswer += 1;
                wrong = true;
            }
        }

        else
        notanswered+=1;

        // The wrong-answer toast is shown once, after the chain, whichever option was picked.
        if(wrong)
        {
            myToast("Wrong Answer!..");
        }
    }

    public void myToast(String msg)
    {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void shuffleanswers()
    {
        // Arrays.asList is backed by answers, so the shuffle reorders that array in place; toArray
        // then gives a new array holding the same four strings.
        List<String> l = Arrays.asList(answers);
        Collections.shuffle(l);
        answers = l.toArray(new String[l.size()]);
    }

    /**
     * Each line becomes one row of movieslist and one entry in each of the five lists, in file
     * order.
     */
    public void splitToArray(ArrayList<String> al)
    {
        movieslist = new String[al.size()][5];
        int i = 0;
        for (String s : al)
        {
            // split(",") replaces the five-slot row with an array as long as the line's field
            // count. With fewer than five fields, splitToDetails throws
            // ArrayIndexOutOfBoundsException, and a comma inside a value shifts every later field.
            movieslist[i] = s.split(",");
            splitToDetails(movieslist[i]);
            i++;
        }
    }

    public void splitToDetails(String[] detailsofmovie)
    {
        // Field order in each line is name, release date, director, producer, hero. Values keep
        // their surrounding spaces and are trimmed where they are used.
        moviename.add(detailsofmovie[0]);
        releasedates.add(detailsofmovie[1]);
        directors.add(detailsofmovie[2]);
        producers.add(detailsofmovie[3]);
        heroes.add(detailsofmovie[4]);
    }

    // Moves the distinct entries of the four answers to the front of the array, in place, and
    // returns just those
    static String[] removeDuplicate(String[] array)
    {
        // Only the first four entries are examined, whatever the array's length. Example: for {A,
        // B, A, C}, at i = 2 the inner loop stops at k = 0, so the second A is skipped; j ends at
        // 3 and {A, B, C} is returned.
        int j = 0;
        int len = 4;
        for (int i = 0; i < len; i++)
        {
            int k;
            for (k = 0; k < i; k++)
            {
                if (array[i].equals(array[k]))
                {
                    break;
                }
            }

            if (k == i)
                array[j++] = array[i];
        }
        return Arrays.copyOf(array, j);
    }

    /**
     * Fills the answers from slot from on with entries of the list, in random order, that are not
     * among the answers yet; a list with fewer than four distinct entries leaves the rest as it was.
     */
    public void refillAnswers(int from, ArrayList<String> list)
    {
        List<String> l = new ArrayList<>(list);
        Collections.shuffle(l);
        for (String s : l)
        {
            // A candidate is compared only with the slots before from, which are the answers
            // already placed. Once from reaches 4, the rest of the list is passed over.
            if (from < 4 && !Arrays.asList(answers).subList(0, from).contains(s.trim()))
                answers[from++] = s.trim();
        }
    }

    public String randomQuestion()
    {
        Random r = new Random();
        return questions[r.nextInt(questions.length)];
    }

    public int randomIndex()
    {
        Random r = new Random();
        // Draws an index over all loaded movies, so the file must hold at least one line.
        return r.nextInt(moviename.size());
    }

    @Override
    public void onBackPressed()
    {
        // Shows the ad only if it has finished loading; the default Back handling then finishes
        // the activity either way.
        if(mInterstitialAd.isLoaded())
            mInterstitialAd.show();
        super.onBackPressed();
    }
}
