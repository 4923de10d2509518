package com.alvaria.invitationcard.invitationmaker.util;

import android.app.Application;
import android.content.Context;

/** The application: keeps its context in b, which BiodataDatabaseHelper opens the database with. */
public class MyApplication extends Application {

	public static Context b;

	@Override
	public void onCreate() {
		super.onCreate();
		b = this;
	}
}
