/*
 * Shows and edits the note of one day in one schedule. onCreate turns the schedule name into its
 * id with GetIdGraph, prints the date key as a long local date in the heading, and fills the
 * editor from getNote. Save passes the text to saveNote, which updates the day's rows or adds a
 * row with no mode, then closes. Back closes without writing anything.
 */
package com.vallerix;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DateFormat;
import java.util.Date;

/**
 * The note of one day in one schedule. The extras are "date", the day's epoch milliseconds as
 * text (the key MyTask stores), and "NameGraph", the schedule's name.
 */
public class NoteActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.note_activity);

        final String date = getIntent().getStringExtra("date");
        final ControlSQL dbSQL = new ControlSQL(this);
        // A name that matches no schedule gives id 0, so the note is then read and saved under
        // schedule 0.
        final int IdGraph = dbSQL.GetIdGraph(getIntent().getStringExtra("NameGraph"));

        TextView textView = findViewById(R.id.textView);
        // The extra is epoch milliseconds as text, so it is parsed to a long before being wrapped
        // in a Date for formatting.
        textView.setText(DateFormat.getDateInstance(DateFormat.LONG).format(new Date(Long.parseLong(date))));
        final EditText editNote = findViewById(R.id.editTextTextMultiLine);
        editNote.setText(dbSQL.getNote(date, IdGraph));

        Button buttonSave = findViewById(R.id.buttonSave);
        buttonSave.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Runs on the UI thread; finish only follows once the write has returned.
                dbSQL.saveNote(date, IdGraph, editNote.getText().toString());
                finish();
            }
        });
        Button buttonBack = findViewById(R.id.buttonBack);
        buttonBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
    }
}
