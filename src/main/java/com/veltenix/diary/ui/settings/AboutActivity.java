/*
 * Builds the whole about screen in code with the AboutPage library and makes it the activity's
 * content, with no XML layout. The page is left-to-right and holds the launcher icon, a version
 * line, a contact email entry, a Play Store entry and a long description.
 */
package com.veltenix.diary.ui.settings;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.veltenix.diary.R;

import mehdi.sakout.aboutpage.AboutPage;
import mehdi.sakout.aboutpage.Element;

public class AboutActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Element adsElement = new Element();
        adsElement.setTitle("Advertise with us");

        // create() turns the builder's settings into a single View, which setContentView then
        // shows as the entire screen.
        View aboutPage = new AboutPage(this)
                .isRTL(false)
                .setImage(R.mipmap.ic_launcher_app_icon)
                .addItem(new Element().setTitle("Version 1.0"))
                .addEmail("contact@diary.example")
                .addPlayStore("https://play.google.com/store/apps/details?id=com.veltenix.diary")
                .setDescription("Secret thoughts and moments should always remain secret and a private diary should always be intimate, beautiful and safe. With that in mind, we dedicated our efforts to create a simple and beautiful diary application that helps you lock your secrets with your own password. \n\nUse this diary and put down all your thoughts or even future plans and follow them as the time passes. Make it your trustworthy friend who never judges you and who's always there for you.\n\nA good diary required good features, so here are some of the great features especially created for you.\n\nDeveloper\nAlex Writer")
                .create();
        setContentView(aboutPage);
    }
}
