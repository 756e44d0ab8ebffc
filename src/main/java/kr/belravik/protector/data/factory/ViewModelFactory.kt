/*
 * Builds each of the app's seven ViewModel types on request from ViewModelProvider, handing each
 * its matching repository and, for all but one, the shared Context. The factory holds one instance
 * of each repository and the Context for its whole life, so every ViewModel it builds for a given
 * repository type gets that same repository object. create checks the requested class against each
 * ViewModel in a fixed order and constructs the first match, and it throws
 * IllegalArgumentException for anything else.
 */
package kr.belravik.protector.data.factory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kr.belravik.protector.data.repository.CommonRepository
import kr.belravik.protector.data.repository.CommunityRepository
import kr.belravik.protector.data.repository.EventGatheringRepository
import kr.belravik.protector.data.repository.HomeRepository
import kr.belravik.protector.data.repository.ScheduleRepository
import kr.belravik.protector.data.repository.StoreRepository
import kr.belravik.protector.data.repository.UserRepository
import kr.belravik.protector.data.viewModel.CommonViewModel
import kr.belravik.protector.data.viewModel.CommunityViewModel
import kr.belravik.protector.data.viewModel.EventGatheringViewModel
import kr.belravik.protector.data.viewModel.HomeViewModel
import kr.belravik.protector.data.viewModel.ScheduleViewModel
import kr.belravik.protector.data.viewModel.StoreViewModel
import kr.belravik.protector.data.viewModel.UserViewModel

/**
 * The factory never creates repositories itself, and each one passed in here is reused on every
 * create call.
 */
class ViewModelFactory(
    private val mCtx: Context,
    private val commonRepository: CommonRepository,
    private val homeRepository: HomeRepository,
    private val communityRepository: CommunityRepository,
    private val userRepository: UserRepository,
    private val scheduleRepository: ScheduleRepository,
    private val storeRepository: StoreRepository,
    private val eventGatheringRepository: EventGatheringRepository
    ) : ViewModelProvider.Factory
{
    /**
     * Viewmodel 프로바이더 Viewmodel들을 생성해주는곳
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The unchecked cast to T holds because a branch is reached only when its ViewModel type
        // can be assigned to modelClass.
        return when {
            // isAssignableFrom also accepts supertypes, so asking for ViewModel::class.java itself
            // matches this first branch and yields a CommonViewModel. The order of these branches
            // therefore decides such requests.
            modelClass.isAssignableFrom(CommonViewModel::class.java) ->
                CommonViewModel(mCtx, commonRepository)
            modelClass.isAssignableFrom(HomeViewModel::class.java) ->
                HomeViewModel(mCtx, homeRepository)
            modelClass.isAssignableFrom(CommunityViewModel::class.java) ->
                CommunityViewModel(mCtx, communityRepository)
            modelClass.isAssignableFrom(UserViewModel::class.java) ->
                UserViewModel(mCtx, userRepository)
            modelClass.isAssignableFrom(ScheduleViewModel::class.java) ->
                ScheduleViewModel(mCtx, scheduleRepository)
            modelClass.isAssignableFrom(StoreViewModel::class.java) ->
                StoreViewModel(mCtx, storeRepository)
            // This is the only ViewModel built without the Context.
            modelClass.isAssignableFrom(EventGatheringViewModel::class.java) ->
                EventGatheringViewModel(eventGatheringRepository)
            else -> throw IllegalArgumentException("ViewModel Not Found")
        } as T
    }

}
