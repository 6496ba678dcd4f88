package com.albelio.movies.puzzle.kareenakapoor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Main menu opened by the splash: wallpapers and puzzle share the grid, told apart by the "name"
 * extra, and the quiz has its own screen.
 */
public class MainActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Button wallpapers = (Button) findViewById(R.id.wallpapers);
        Button puzzle = (Button) findViewById(R.id.puzzle);
        Button quiz = (Button) findViewById(R.id.quiz);

        wallpapers.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The name also becomes the grid screen's title, as WallpaperGridMenuTest checks.
                openGrid("Wall Papers");
            }
        });

        puzzle.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                openGrid("Puzzle");
            }
        });

        quiz.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The quiz gets no "name" extra, and MainActivityTest expects null for it.
                startActivity(new Intent(MainActivity.this, QuizQuestions.class));
            }
        });
    }

    // WallpaperGridMenu compares the name with exactly these two strings.
    void openGrid(String name)
    {
        Intent intent = new Intent(this, WallpaperGridMenu.class);
        // The grid reads this extra to choose between full screen and puzzle.
        intent.putExtra("name", name);
        startActivity(intent);
    }
}
