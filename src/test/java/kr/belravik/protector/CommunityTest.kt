/*
 * Drives CommunityActivity under Robolectric and checks two things: that the banner pager,
 * guide-book list, weekly hot lists and the info and Q&A tabs fill from the backend, and that taps
 * start a screen whose "webViewUrl" extra equals the expected Constants URL. Each test first calls
 * open(), and after each later change it polls the main looper again through waitFor. texts()
 * flattens a row's visible text, tap() fakes a finger tap on a list child, and nextUrl() takes the
 * next recorded started intent, so each launch is checked once.
 */
package kr.belravik.protector

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kr.belravik.protector.ui.CommunityActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The community tab (issue 8) against the stand-in backend's community content (stubs/data/content.json). */
@RunWith(RobolectricTestRunner::class)
class CommunityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var a: CommunityActivity

    /**
     * Runs up to 150 rounds: advance the main looper's clock by 20 ms, test done, then sleep 20 ms
     * of real time so background loads can post back. It returns as soon as done holds. Otherwise
     * it gives up silently after about 150 × 40 ms = 6 s, and the next assertion reports the
     * failure.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(150) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); if (done()) return; Thread.sleep(20) }
    }
    /**
     * Collects non-blank TextView texts depth-first in child order, skipping any view that is not
     * shown (itself hidden or under a hidden parent), so hidden labels never reach the assertions.
     */
    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView && v.text.isNotBlank() -> listOf(v.text.toString())
        else -> emptyList()
    }
    private fun list(id: Int) = a.findViewById<RecyclerView>(id)
    private fun tap(list: RecyclerView, position: Int) {
        // findViewByPosition is null for a row that is not laid out, so the !! fails the test at
        // once if the position is off screen.
        val c = list.layoutManager!!.findViewByPosition(position)!!
        val x = c.left + c.width / 2f; val y = c.top + c.height / 2f; val t = SystemClock.uptimeMillis()
        // A down and an up at the row's centre, 20 ms apart, are sent to the list itself, so the
        // tap goes through the list's own touch handling as a real one would, rather than a direct
        // performClick.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0))
    }
    private fun nextUrl() = shadowOf(app).nextStartedActivity?.getStringExtra("webViewUrl")

    /** Opens the tab as the footer does and waits for the main list and the first tabs' lists. */
    private fun open() {
        Host.start()
        // setup() takes the activity through create, start and resume before the first poll.
        a = Robolectric.buildActivity(CommunityActivity::class.java, Intent(app, CommunityActivity::class.java)).setup().get()
        // Both lists load separately, so both are awaited; a null adapter counts as zero items.
        waitFor { (list(R.id.community_qna_list).adapter?.itemCount ?: 0) > 0 && (list(R.id.community_info_list).adapter?.itemCount ?: 0) > 0 }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun mainList() {
        open()
        val pager = a.findViewById<ViewPager2>(R.id.community_banner_view_pager)
        val books = list(R.id.community_guide_book_list)
        // The guide-book list may not start at position 0, so both the expected colour and the
        // detail id are picked by first % 3; for example, first = 4 gives index 1, which is
        // 0xFF5E35B1 and id 502.
        val first = (books.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val hot = a.findViewById<ViewGroup>(R.id.community_week_hot_news)
        // the images from the stand-in image hosts, one colour each: community/banner_qna_event,
        // guide/bedsore, dementia or discharge, then the hot news' info/703 and info/701
        fun images() = listOf(
            ((pager.getChildAt(0) as RecyclerView).layoutManager!!.findViewByPosition(0) as ImageView).drawable,
            books.layoutManager!!.findViewByPosition(first)!!.findViewById<ImageView>(R.id.item_community_guide_book_thumbnail).drawable,
            hot.getChildAt(0).findViewById<View>(R.id.item_week_hot_news_info_best_thumbnail).background,
            hot.getChildAt(1).findViewById<View>(R.id.item_week_hot_news_info_thumbnail).background).map { loadedColour(it) }
        // Images arrive asynchronously; this polls until none of the four loaded colours is null.
        waitFor { null !in images() }
        assertEquals(listOf(0xFF3949AB, listOf(0xFFD81B60, 0xFF5E35B1, 0xFF00ACC1)[first % 3], 0xFF039BE5, 0xFFF4511E).map { it.toInt() }, images())

        val indicator = a.findViewById<ViewGroup>(R.id.community_banner_indicator)
        fun dots() = (0 until indicator.childCount).map { indicator.getChildAt(it).findViewById<View>(R.id.item_common_view_pager_indicator).isSelected }
        // Two pages give two dots, and the first is selected on open.
        assertEquals(listOf(true, false), dots())
        pager.currentItem = 1
        waitFor { dots() == listOf(false, true) }
        assertEquals(listOf(false, true), dots())
        (pager.getChildAt(0) as RecyclerView).layoutManager!!.findViewByPosition(1)!!.performClick()
        // Clicking the item on banner page 1 starts the guidebook 502 page.
        assertEquals(Constants.COMMON_BASE_URL + "/common/community/guidebook/502", nextUrl())

        tap(books, first)
        assertEquals(String.format(Constants.COMMUNITY_GUIDEBOOK_DETAIL_URL, listOf(501, 502, 503)[first % 3]), nextUrl())

        // the week's most read info (views 1204, 812, 640, 455): best item, then ranked rows
        assertEquals(listOf("1위", "노인장기요양보험 등급 신청 절차 한눈에 보기"), texts(hot.getChildAt(0)))
        // A ranked row gives its rank, category and title in that order.
        assertEquals(listOf("2", "돌봄 상식", "보호자가 알아야 할 욕창 예방 자세 바꾸기"), texts(hot.getChildAt(1)))
        hot.getChildAt(0).findViewById<View>(R.id.item_week_hot_news_info_best_layout).performClick()
        assertEquals(String.format(Constants.COMMUNITY_HOT_NEWS_INFO_DETAIL_URL, 703), nextUrl())
        hot.getChildAt(1).findViewById<View>(R.id.item_week_hot_news_info_layout).performClick()
        assertEquals(String.format(Constants.COMMUNITY_HOT_NEWS_INFO_DETAIL_URL, 701), nextUrl())

        // Switching the weekly panel to questions loads a separate list; take(2) keeps only the
        // rank and title of its first row.
        a.findViewById<View>(R.id.community_week_hot_news_question).performClick()
        val questions = list(R.id.community_week_hot_news_qna_list)
        waitFor { questions.childCount > 0 }
        assertEquals(listOf("1위", "간병인이 환자 식사를 거르면 어떻게 해야 하나요?"), texts(questions.getChildAt(0)).take(2))
        tap(questions, 0)
        assertEquals(String.format(Constants.COMMUNITY_QNA_DETAIL_URL, 802), nextUrl())
        a.findViewById<View>(R.id.community_week_hot_news_info).performClick()
        // Back on info, the four info rows remain and the question list is hidden again.
        assertEquals(4, hot.childCount)
        assertEquals(View.GONE, questions.visibility)
    }

    @Test
    fun infoTabs() {
        open()
        tap(list(R.id.community_info_tab_list), 1)
        val info = list(R.id.community_info_list)
        waitFor { texts(info).contains("복지 제도") }
        // Each row yields its category, then its title; position 1 in the next tap is the second
        // row.
        assertEquals(listOf("복지 제도", "노인장기요양보험 등급 신청 절차 한눈에 보기", "복지 제도", "간병비 지원 제도, 우리 가족도 받을 수 있을까"), texts(info))
        tap(info, 1)
        assertEquals(String.format(Constants.COMMUNITY_INFO_DETAIL_URL, 704), nextUrl())
        a.findViewById<View>(R.id.community_info_more).performClick()
        assertEquals(String.format(Constants.COMMUNITY_INFO_LIST_URL, 2), nextUrl())
        // a tab with nothing in it yet, tapped a moment later: the rows go
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The tap comes after a one-second idle, onto a tab with no content; the old rows must be
        // cleared rather than kept.
        tap(list(R.id.community_info_tab_list), 3)
        waitFor { texts(info).isEmpty() }
        assertEquals(emptyList<String>(), texts(info))
    }

    @Test
    fun qnaTabs() {
        open()
        tap(list(R.id.community_qna_tab_list), 1)
        val qna = list(R.id.community_qna_list)
        waitFor { texts(qna).contains("요양원 입소 전에 준비할 서류가 궁금합니다") }
        // Each row yields three texts, so every third one, starting at index 0, is a row's
        // question title.
        assertEquals(listOf("요양원 입소 전에 준비할 서류가 궁금합니다", "방문요양과 주야간보호 중 무엇이 나을까요?"), texts(qna).filterIndexed { i, _ -> i % 3 == 0 })
        tap(qna, 0)
        assertEquals(String.format(Constants.COMMUNITY_QNA_DETAIL_URL, 803), nextUrl())
        a.findViewById<View>(R.id.community_qna_more).performClick()
        assertEquals(String.format(Constants.COMMUNITY_QNA_LIST_URL, 12), nextUrl())

        // back from a written question (the write page), the tab's list loads again
        Stubs.signIn()
        a.findViewById<View>(R.id.community_question).performClick()
        val page = shadowOf(app).nextStartedActivity
        val shown = qna.adapter
        shadowOf(a).receiveResult(page, Activity.RESULT_OK, null)
        // A reload is detected by a new adapter instance, not just by its content.
        waitFor { qna.adapter !== shown }
        assertNotSame(shown, qna.adapter)
        assertEquals("요양원 입소 전에 준비할 서류가 궁금합니다", texts(qna).first())
    }

    @Test
    fun writeQuestion() {
        open()
        a.findViewById<View>(R.id.community_question).performClick()
        // Signed out, the button sends the user to login; after signIn, the same button opens the
        // write page.
        assertEquals(Constants.USER_LOGIN_URL, nextUrl())
        Stubs.signIn()
        a.findViewById<View>(R.id.community_question).performClick()
        assertEquals(Constants.COMMUNITY_QNA_WRITE_URL, nextUrl())
    }

    @Test
    fun search() {
        open()
        a.findViewById<View>(R.id.search).performClick()
        assertEquals(Constants.COMMUNITY_SEARCH_URL, nextUrl())
    }
}
