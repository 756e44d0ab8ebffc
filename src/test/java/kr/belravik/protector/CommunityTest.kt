package kr.belravik.protector

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kr.belravik.protector.ui.CommunityActivity
import kr.belravik.protector.utils.E777SharedPreferences
import kr.belravik.protector.utils.Utils
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CommunityTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun waitFor(done: () -> Boolean) {
        repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); if (done()) return; Thread.sleep(50) }
    }
    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView && v.text.isNotBlank() -> listOf(v.text.toString())
        else -> emptyList()
    }
    private fun tap(list: RecyclerView, position: Int) {
        val c = list.layoutManager!!.findViewByPosition(position)!!
        val x = c.left + c.width / 2f; val y = c.top + c.height / 2f; val t = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0))
    }
    private fun next() = shadowOf(app).nextStartedActivity?.getStringExtra("webViewUrl")

    @Test
    fun probe() {
        Host.start()
        Utils.userDataClear(E777SharedPreferences.getInstance(app))
        val a = Robolectric.buildActivity(CommunityActivity::class.java, Intent(app, CommunityActivity::class.java)).setup().get()
        waitFor { (a.findViewById<RecyclerView>(R.id.community_qna_list).adapter?.itemCount ?: 0) > 0 }
        println("PROBE texts=" + texts(a.window.decorView))
        val pager = a.findViewById<ViewPager2>(R.id.community_banner_view_pager)
        val ind = a.findViewById<ViewGroup>(R.id.community_banner_indicator)
        println("PROBE banners=" + pager.adapter?.itemCount + " ind=" + (0 until ind.childCount).map { ind.getChildAt(it).findViewById<View>(R.id.item_common_view_pager_indicator).isSelected })
        pager.currentItem = 1; waitFor { false }
        println("PROBE ind after=" + (0 until ind.childCount).map { ind.getChildAt(it).findViewById<View>(R.id.item_common_view_pager_indicator).isSelected })
        ((pager.getChildAt(0) as RecyclerView).layoutManager!!.findViewByPosition(1))?.performClick()
        println("PROBE banner link=" + next())
        val guide = a.findViewById<RecyclerView>(R.id.community_guide_book_list)
        println("PROBE guide children=" + guide.childCount)
        tap(guide, (guide.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).findFirstVisibleItemPosition())
        println("PROBE guide link=" + next())
        val hot = a.findViewById<ViewGroup>(R.id.community_week_hot_news)
        hot.getChildAt(0).findViewById<View>(R.id.item_week_hot_news_info_best_layout).performClick()
        println("PROBE best=" + next())
        hot.getChildAt(1).findViewById<View>(R.id.item_week_hot_news_info_layout).performClick()
        println("PROBE second=" + next())
        a.findViewById<View>(R.id.community_week_hot_news_question).performClick(); waitFor { false }
        val hq = a.findViewById<RecyclerView>(R.id.community_week_hot_news_qna_list)
        println("PROBE hotq=" + texts(hq))
        tap(hq, 0); println("PROBE hotq link=" + next())
        val infoTabs = a.findViewById<RecyclerView>(R.id.community_info_tab_list)
        tap(infoTabs, 1)
        val info = a.findViewById<RecyclerView>(R.id.community_info_list)
        waitFor { texts(info).any { it.contains("노인장기요양") } }
        println("PROBE info=" + texts(info))
        tap(info, 0); println("PROBE info link=" + next())
        a.findViewById<View>(R.id.community_info_more).performClick(); println("PROBE info more=" + next())
        val qnaTabs = a.findViewById<RecyclerView>(R.id.community_qna_tab_list)
        tap(qnaTabs, 1)
        val qna = a.findViewById<RecyclerView>(R.id.community_qna_list)
        waitFor { texts(qna).any { it.contains("요양원") } }
        println("PROBE qna=" + texts(qna))
        tap(qna, 0); println("PROBE qna link=" + next())
        a.findViewById<View>(R.id.community_qna_more).performClick(); println("PROBE qna more=" + next())
        a.findViewById<View>(R.id.community_question).performClick(); println("PROBE write=" + next())
        a.findViewById<View>(R.id.search).performClick(); println("PROBE search=" + next())
    }
}
