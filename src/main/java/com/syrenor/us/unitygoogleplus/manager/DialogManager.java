/*
 * Static helpers that build and show Android dialogs: one-button and two-button alerts, OK/Cancel
 * and Yes/No confirmations, a borderless spinner, a titled ProgressDialog and a date picker. Each
 * builder-based dialog gets the app_name string as its title. Four static fields hold the last
 * tracked alert, confirmation, titled progress and spinner dialog, so the matching close methods
 * can dismiss them later. The two show-progress methods call their close method first, so a new
 * one replaces any that is still showing. The wait and refresh methods only pick a message and
 * pass it to showProgressDialog.
 */
package com.syrenor.us.unitygoogleplus.manager;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;

import com.syrenor.us.unitygoogleplus.R;
import com.syrenor.us.unitygoogleplus.utils.SmartLog;
import com.syrenor.us.unitygoogleplus.utils.StringUtility;
import com.syrenor.us.unitygoogleplus.utils.UiUtil;

import java.util.Calendar;
import java.util.Date;

public final class DialogManager {
	/** Alert dialog */
	private static Dialog alertDialog = null;
	/** Confirm dialog */
	private static Dialog confirmDialog = null;
	/** Progress dialog */
	private static Dialog progressDialog = null;
	/** Progress dialog */
	private static Dialog simpleProgressDialog = null;

	
	/**
	 * 表示アラートダイアログ
	 * @param context	アクティビティ
	 * @param message	表示メッセージ
	 */
	public static void alert(Context context, String message) {
		if (context == null || message == null) {
			return;
		}
		
		// Tao thong bao
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getString(R.string.app_name));
		builder.setMessage(message);
		
		// Them nut ok
		builder.setPositiveButton(context.getString(R.string.button_ok), null);
	
		// Hien thong bao
		Dialog dialog = builder.create();
		// This dialog is local and never stored in alertDialog, so closeAlertDialog cannot dismiss
		// it; the OK button has no listener and only closes it.
		dialog.show();
	}

	/**
	 * 表示アラートダイアログ
	 * @param context	アクティビティ
	 * @param messageId メッセージID
	 */
	public static void alert(Context context, int messageId) {
		// Resolves the resource id to text and delegates to the string overload, which then
		// applies the null checks.
		String message = context.getString(messageId);
		alert(context, message);
	}
		
	public static void alert(Context context, String message,boolean isCancel, DialogInterface.OnClickListener okClickListener, DialogInterface.OnClickListener cancelClickListener) {
		if (context == null || message == null) {
			return;
		}
		
		// Tao thong bao
		if (alertDialog != null && alertDialog.isShowing()) {
			// A tracked alert still on screen blocks this call; the new message, cancel flag and
			// listeners are discarded, not queued.
			return;
		}
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getString(R.string.app_name));
		builder.setMessage(message);
		// With isCancel false, the back key and outside touches do not close the dialog, so only
		// its buttons can.
		builder.setCancelable(isCancel);
		// Them nut ok
		builder.setPositiveButton(context.getString(R.string.button_ok), okClickListener);
	
		// A null cancelClickListener still shows the button; pressing it just closes the dialog.
		builder.setNegativeButton(context.getString(R.string.button_cancel), cancelClickListener);

		
		// Hien thong bao
		alertDialog = builder.create();
		alertDialog.show();
	}
	
	public static void alert(Context context, String message,boolean isCancel, DialogInterface.OnClickListener okClickListener) {
		// Only context is checked in this single-button variant; the message is passed on as
		// given.
		if (context == null) {
			return;
		}
		
		// Tao thong bao
		if (alertDialog != null && alertDialog.isShowing()) {
			return;
		}
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getString(R.string.app_name));
		builder.setMessage(message);
		builder.setCancelable(isCancel);
		// Them nut ok
		builder.setPositiveButton(context.getString(R.string.button_ok), okClickListener);

		
		// Hien thong bao
		alertDialog = builder.create();
		alertDialog.show();
	}
	
	/**
	 * アラートダイアログを閉じる
	 */
	public static void closeAlertDialog() {
		// The field is cleared only when the dialog is showing; one already closed by its buttons
		// keeps the reference, and the isShowing test in the alert overloads still lets a new
		// alert through.
		if (alertDialog != null && alertDialog.isShowing()) {
			alertDialog.dismiss();
			alertDialog = null;
		}
	}

	/**
	 * 表示確認ダイアログ
	 * @param context					アクティビティ
	 * @param message					表示メッセージ
	 * @param okClickListener 			OKボタンのイベントリスナー
	 * @param cancelClickListener 		キャンセルボタンのイベントリスナー
	 */
	public static void confirm(Context context, String message,
			DialogInterface.OnClickListener okClickListener,
			DialogInterface.OnClickListener cancelClickListener) {
		if (context == null || message == null) {
			return;
		}
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getString(R.string.app_name));
		builder.setMessage(message);

		builder.setPositiveButton(context.getString(R.string.button_ok), okClickListener);
		builder.setNegativeButton(context.getString(R.string.button_cancel),cancelClickListener);
		
		// Replaces the tracked confirmation without dismissing one that may still be open.
		confirmDialog = builder.create();
		confirmDialog.show();
	}
	
	/**
	 * 表示確認ダイアログ
	 * @param context					アクティビティ
	 * @param messageId 				メッセージID
	 * @param okClickListener 			OKボタンのイベントリスナー
	 * @param cancelClickListener 		キャンセルボタンのイベントリスナー
	 */
	public static void confirm(Context context, int messageId,
			DialogInterface.OnClickListener okClickListener,
			DialogInterface.OnClickListener cancelClickListener) {
		String message = context.getString(messageId);
		confirm(context, message, okClickListener, cancelClickListener);
	}
	
	/**
	 * 表示確認ダイアログ
	 * @param context					アクティビティ
	 * @param message					表示メッセージ
	 * @param okClickListener 			OKボタンのイベントリスナー
	 * @param cancelClickListener 		キャンセルボタンのイベントリスナー
	 */
	public static void confirmYesNo(Context context, String message,
			DialogInterface.OnClickListener okClickListener,
			DialogInterface.OnClickListener cancelClickListener) {
		if (context == null || message == null) {
			return;
		}
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getString(R.string.app_name));
		builder.setMessage(message);

		// Same as confirm but labelled Yes/No; okClickListener goes to Yes and cancelClickListener
		// to No.
		builder.setPositiveButton(context.getString(R.string.button_yes), okClickListener);
		builder.setNegativeButton(context.getString(R.string.button_no),cancelClickListener);
		
		confirmDialog = builder.create();
		confirmDialog.show();
	}
	
	/**
	 * 表示確認ダイアログ
	 * @param context						アクティビティ
	 * @param messageId 					メッセージID
	 * @param positiveTextId				OKボタンの文字列ID
	 * @param btnPositiveClickListener 		OKボタンのイベントリスナー
	 * @param negativeTextId				キャンセルボタンの文字列ID
	 * @param btnNegativeClickListener 		キャンセルボタンのイベントリスナー
	 */
	public static void confirm(Context context, int messageId, int positiveTextId,DialogInterface.OnClickListener btnPositiveClickListener, int negativeTextId,DialogInterface.OnClickListener btnNegativeClickListener) {
		
		if (context == null) {
			return;
		}
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getString(R.string.app_name));
		// The builder's resource-id overloads resolve the message and button texts themselves, so
		// no getString calls are needed.
		builder.setMessage(messageId);
		builder.setPositiveButton(positiveTextId, btnPositiveClickListener);
	    builder.setNegativeButton(negativeTextId, btnNegativeClickListener);
	    
		confirmDialog = builder.create();
		confirmDialog.show();
	}
	
	/**
	 * 閉じるコンファームダイアログ
	 */
	public static void closeCustomDialog() {
		// Dismisses the dialog stored by the confirm and confirmYesNo methods.
		if (confirmDialog != null && confirmDialog.isShowing()) {
			confirmDialog.dismiss();
			confirmDialog = null;
		}
	}
	
	/**
	 * アラートダイアログの表示
	 * @param context	アクティビティ
	 * @param message	表示メッセージ
	 */
	public static void showNetworkDialog(Context context, String message) {
		
		if (context == null || message == null) {
			return;
		}
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		builder.setTitle(context.getString(R.string.app_name));
		builder.setMessage(message);
		
		builder.setPositiveButton(context.getString(R.string.button_ok), null);
		
		Dialog dialog = builder.create();
		
		// show can throw, for example when the context's window is no longer valid; the exception
		// is only logged and no dialog appears.
		try {
			// Show dialog
			dialog.show();
		} catch (Exception e) {
			SmartLog.d("Exception:" + e.getMessage());
		}
		
	}

	/**
	 * 処理中ダイアログを表示する
	 * @param context	アクティビティ
	 */
	public static void showSimpleProgressDialog(Context context) {
		// Close progress dialog first.
		closeSimpleProgressDialog();
		
		// Tao dialog giong thong bao progress
		if (context != null) {
			// A plain Dialog rather than ProgressDialog: no title bar, content from the
			// dialog_progress_simple layout.
			simpleProgressDialog = new Dialog(context);
		
			simpleProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			simpleProgressDialog.setContentView(R.layout.dialog_progress_simple);
			
			// Set transparent
			UiUtil.setDialogOpacity(simpleProgressDialog,LayoutParams.MATCH_PARENT, 0);
		
			// Not cancelable, so it stays up until closeSimpleProgressDialog is called.
			simpleProgressDialog.setCancelable(false);
			
			// Hien dialog
			simpleProgressDialog.show();
		}
	}
	
	/**
	 * 処理中ダイアログを閉じる
	 */
	public static void closeSimpleProgressDialog() {
		if (simpleProgressDialog != null && simpleProgressDialog.isShowing()) {
			simpleProgressDialog.dismiss();
			simpleProgressDialog = null;
		}
	}

	/**
	 * 処理中ダイアログを表示する
	 * @param context		アクティビティ
	 * @param message		表示メッセージ
	 */
	public static void showProgressDialog(Context context, String message) {
		// Close progress dialog first.
		closeProgressDialog();
		
		// Tao progress dialog
		if (context != null) {
			// ProgressDialog.show with indeterminate true creates and shows the dialog in one
			// call; making it non-cancelable then leaves closeProgressDialog as the only way to
			// close it.
			progressDialog =  ProgressDialog.show(context, context.getString(R.string.app_name), message, true);
			progressDialog.setCancelable(false);
		}
	}
	
	/**
	 * 表示waitダイアログ
	 * @param context							アクティビティ
	 * @param msgWaiting						表示メッセージ
	 */
	public static void showWaitDialog(Context context, String msgWaiting) {
		if (context == null) {
			return;
		}
		
		// When StringUtility.isEmpty accepts msgWaiting, the please-wait string is used instead.
		if (StringUtility.isEmpty(msgWaiting)) {
			// Show "Please wait ..."
			DialogManager.showProgressDialog(context, context.getString(R.string.message_please_wait));
		} else {
			DialogManager.showProgressDialog(context, msgWaiting);
		}
	}
	
	/**
	 * 表示Progressing dialog
	 * @param context				アクティビティ
	 */
	public static void showWaitDialog(Context context) {
		if (context == null) {
			return;
		}

		DialogManager.showProgressDialog(context, context.getString(R.string.message_please_wait));
	}
	
	/**
	 * 表示refreshダイアログ
	 */
	public static void showRefreshDialog(Context context) {
		// Uses the same progressDialog field as the wait dialogs, so closeProgressDialog closes
		// whichever of them is showing.
		DialogManager.showProgressDialog(context, context.getString(R.string.message_refresh));
	}
	
	/**
	 * 閉じるprogressingダイアログ
	 */
	public static void closeProgressDialog()
	{
		
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	
	/**
	 * DatePickerDialogを表示
	 * @param mContext
	 * @param dateTimeSelect
	 * @param mDateSetListener
	 */
	@SuppressWarnings("deprecation")
	public static void showDatePickerDialog(Context mContext, Date dateTimeSelect, DatePickerDialog.OnDateSetListener mDateSetListener) {
		int cyear;
		int cmonth;
		int cday;

		// A given date preselects its day, otherwise today; Calendar.MONTH is zero-based as
		// DatePickerDialog expects, so 15 March gives cmonth 2. DATE and DAY_OF_MONTH are the same
		// Calendar field.
		if (dateTimeSelect != null) {
			Calendar c = Calendar.getInstance();
			c.setTime(dateTimeSelect);
			cyear = c.get(Calendar.YEAR);
			cmonth = c.get(Calendar.MONTH);
			cday = c.get(Calendar.DATE);
		} else {
			final Calendar c = Calendar.getInstance();
			cyear = c.get(Calendar.YEAR);
			cmonth = c.get(Calendar.MONTH);
			cday = c.get(Calendar.DAY_OF_MONTH);
		}
		// The chosen date comes back only through mDateSetListener; this dialog is not tracked and
		// has no close method here.
		DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, mDateSetListener, cyear, cmonth, cday);
		datePickerDialog.show();
	}
}
