/*
 * Checks the static DialogManager helpers against the strings and widgets they show. These are the
 * alert titled with the app name, the yes/no and cancel confirms, the wait and refresh progress
 * dialogs, the simple progress layout and the date picker. The close methods take no arguments, so
 * DialogManager keeps the dialogs it opens in static fields. That is also why a second alert is
 * dropped while the first is showing. Each check reads the latest dialog through Robolectric's
 * shadows, so call order decides what is checked.
 */
package com.syrenor.us.unitygoogleplus.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ProgressBar;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogManagerTest {

	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void alertIsTitledWithAppNameAndSimpleProgressShowsItsLayout() {
		DialogManager.alert(activity, "Saved");
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		// The title comes from the app's name string, not from the message.
		assertEquals("Unity Google Plus", shadowOf(alert).getTitle());
		assertEquals("Saved", shadowOf(alert).getMessage());
		assertEquals("OK", alert.getButton(DialogInterface.BUTTON_POSITIVE).getText());

		DialogManager.showSimpleProgressDialog(activity);
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		ViewGroup content = progress.findViewById(android.R.id.content);
		// The simple progress dialog's content is a bare ProgressBar.
		assertTrue(content.getChildAt(0) instanceof ProgressBar);
		DialogManager.closeSimpleProgressDialog();
		assertFalse(progress.isShowing());
	}

	@Test
	public void confirmsAndProgressDialogsUseTheirStrings() {
		// Null listeners are accepted; the dialog still gets both buttons.
		DialogManager.confirmYesNo(activity, "Quit?", null, null);
		AlertDialog yesNo = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Yes", yesNo.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		assertEquals("No", yesNo.getButton(DialogInterface.BUTTON_NEGATIVE).getText());

		// confirm also takes a string resource id and shows the text it resolves to.
		DialogManager.confirm(activity, com.syrenor.us.unitygoogleplus.R.string.message_server_error, null, null);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("A server error occurred.", shadowOf(confirm).getMessage());
		assertEquals("Cancel", confirm.getButton(DialogInterface.BUTTON_NEGATIVE).getText());

		// An empty wait message falls back to the default one
		DialogManager.showWaitDialog(activity, "");
		ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("Please wait…", shadowOf(wait).getMessage());
		// Only one progress dialog is kept: opening the refresh dialog closes the wait dialog, and
		// closeProgressDialog closes whichever one is current.
		DialogManager.showRefreshDialog(activity);
		assertFalse(wait.isShowing());
		ProgressDialog refresh = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("Refreshing…", shadowOf(refresh).getMessage());
		DialogManager.closeProgressDialog();
		assertFalse(refresh.isShowing());

		// The given date sets the picker's year, month and day; the month is zero-based, as in
		// Calendar.
		DialogManager.showDatePickerDialog(activity, new GregorianCalendar(2024, Calendar.MARCH, 15).getTime(), null);
		DatePicker picker = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
		assertEquals(2024, picker.getYear());
		assertEquals(Calendar.MARCH, picker.getMonth());
		assertEquals(15, picker.getDayOfMonth());
	}

	@Test
	public void alertShowsOnceWhileShowingAndNullContextShowsNothing() {
		DialogManager.alert(activity, "first", false, null);
		AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
		// A second alert while the first is showing is not shown, so the latest alert is still the
		// first.
		DialogManager.alert(activity, "second", false, null);
		assertEquals(first, ShadowAlertDialog.getLatestAlertDialog());
		DialogManager.closeAlertDialog();
		assertFalse(first.isShowing());

		// The reset stops a dialog from earlier in this test from satisfying the null check below.
		ShadowDialog.reset();
		// Each helper returns without showing anything when the context is null.
		DialogManager.alert(null, "none");
		DialogManager.showNetworkDialog(null, "none");
		DialogManager.showSimpleProgressDialog(null);
		assertNull(ShadowDialog.getLatestDialog());
	}
}
