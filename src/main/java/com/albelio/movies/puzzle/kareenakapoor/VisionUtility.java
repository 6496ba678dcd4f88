/*
 * Reads a text asset line by line into a list; QuizQuestions splits each line into movie details.
 */
package com.albelio.movies.puzzle.kareenakapoor;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class VisionUtility
{
    /**
     * The list belongs to the instance and is never cleared, so a second fileRead on the same
     * object appends to the lines already read.
     */
    ArrayList<String> lines=new ArrayList<>();

    public ArrayList<String> fileRead(String filename, Context context)
    {
        InputStream input = null;
        InputStreamReader reader1 = null;
        BufferedReader reader=null;

        try
        {
            input= context.getResources().getAssets().open(filename);
            reader1 = new InputStreamReader(input);
            reader = new BufferedReader(reader1);
            String data;
            while ((data=reader.readLine())!=null)
            {
                lines.add(data);
            }
        }

        catch (Exception e)
        {
            e.getMessage();
        }
        finally
        {
            try
            {
                if (reader1 != null)
                    reader1.close();
                if (input != null)
                    input.close();
                if (reader != null)
                    reader.close();
            }

            catch (Exception e)
            {
                e.getMessage();
            }
        }
        return lines;
    }
}
