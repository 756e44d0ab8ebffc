/*
 * Home-screen widget whose buttons each open HomeActivity with an action naming the chosen menu.
 * On every update, one PendingIntent per button is built from a shared id-to-action table and
 * pushed to each widget id.
 */
package kr.belravik.protector.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

import kr.belravik.protector.R
import kr.belravik.protector.ui.HomeActivity

class QuickMenuWidget : AppWidgetProvider() {

    companion object {
        /**
         * Maps each button's view id to the Intent action that HomeActivity receives. The map is
         * mutable and shared by all widget instances, so any change takes effect at the next
         * onUpdate.
         */
        val quickMenuAction: MutableMap<Int, String> = mutableMapOf(
            Pair(R.id.quick_menu_widget_care, "quick_care"),
            Pair(R.id.quick_menu_widget_accompany, "quick_accompany"),
            Pair(R.id.quick_menu_widget_payment, "quick_payment"),
            Pair(R.id.quick_menu_widget_housekeeper, "quick_housekeeper"),
            Pair(R.id.quick_menu_widget_store, "quick_store"),
            Pair(R.id.quick_menu_widget_hospital, "quick_hospital"),
            Pair(R.id.quick_menu_widget_medicine, "quick_medicine"),
            Pair(R.id.quick_menu_widget_nursinghome, "quick_nursinghome"),
            Pair(R.id.quick_menu_widget_domicliary, "quick_domicliary"),
            Pair(R.id.quick_menu_widget_question, "quick_question"),
            Pair(R.id.quick_menu_widget_funeral, "quick_funeral"),
            Pair(R.id.quick_menu_widget_obituary, "quick_obituary"),
        )
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        appWidgetIds.forEach{
            // A new RemoteViews is built for each widget id. It holds the full layout with every
            // click handler attached.
            val views = RemoteViews(context.packageName, R.layout.quick_menu_widget)

            quickMenuAction.forEach { (viewId, actionData) ->
                views.setOnClickPendingIntent(viewId,
                    PendingIntent.getActivity(context,
                        0, Intent(context, HomeActivity::class.java).apply {
                            // The action is what tells the buttons apart. Every PendingIntent uses
                            // request code 0, and Intent equality includes the action, so each
                            // button keeps its own PendingIntent. FLAG_UPDATE_CURRENT only
                            // refreshes the extras.
                            action = actionData
                        }.putExtra("widget", "quickMenu"),
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                )
            }
            // Replaces the whole widget layout, so every click handler must already be set on
            // views.
            appWidgetManager.updateAppWidget(it, views)
        }
    }

    override fun onDisabled(context: Context) {
    }

    override fun onEnabled(context: Context) {
    }
}
