/*
 * Explains the app's permissions and, when OK is pressed, requests a fixed list of them through
 * checkSpecificPermission. Both the granted callback and the permitted denial path set
 * pref.isPermissionsCheck. They then open the touring screen or the home screen, depending on
 * pref.isTouring.
 */
package kr.belravik.protector.ui

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.gun0912.tedpermission.PermissionListener
import kr.belravik.protector.BuildConfig
import kr.belravik.protector.R
import kr.belravik.protector.databinding.ActivityGuidePermissionsBinding
import kr.belravik.protector.utils.Utils

class GuidePermissionActivity : BaseActivity() {
    private lateinit var binding : ActivityGuidePermissionsBinding
    private var isEssentialPermission = false
    private var permissionListener: PermissionListener? = null
    private var permissionList = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CALL_PHONE,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.READ_CONTACTS,
        Manifest.permission.WRITE_CONTACTS,
        Manifest.permission.CAMERA,
        Manifest.permission.BLUETOOTH
    )
    /**
     * This array is empty, so the dialog condition in onClick is false and a denial proceeds
     * exactly like a grant.
     */
    private var permissionEssentialList = arrayOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_guide_permissions)
        binding.activity = this
        setBuildTypeText()
    }

    fun onClick(v: View) {
        if (v.id == R.id.permission_btn_ok) {
            checkSpecificPermission(permissionList, "", {
                pref.isPermissionsCheck = true
                if (pref.isTouring) startActivity(Intent(mCtx, TouringActivity::class.java))
                else startActivity(Intent(mCtx, HomeActivity::class.java))
            }, {
                // The value becomes false only when the list passed to this callback contains
                // every essential entry. With an empty essential list, containsAll is true, so it
                // is false.
                isEssentialPermission = !it.toList().containsAll(permissionEssentialList.toList())
                //isEssentialPermission = 필수 권한이 없다면 dialog 표시
                if (permissionEssentialList.isNotEmpty() && !isEssentialPermission) Utils.showAlertDialog(
                    mCtx,
                    "one",
                    getString(R.string.alert_msg_permission_essential_text),
                    null,
                    null
                )
                else {
                    pref.isPermissionsCheck = true
                    if (pref.isTouring) startActivity(Intent(mCtx, TouringActivity::class.java))
                    else startActivity(Intent(mCtx, HomeActivity::class.java))
                }
            })
            // Runs on every OK press, straight after the request call, whichever callback follows.
            setResult(RESULT_OK)
        }
    }

    /**
     * Shows the server type label on every build except "REAL", the same way the card payment
     * screen does.
     */
    private fun setBuildTypeText() {
        if (BuildConfig.SERVER_TYPE != "REAL") {
            val textBuildType = binding.textBuildType
            textBuildType.text = BuildConfig.SERVER_TYPE
            textBuildType.visibility = View.VISIBLE
            textBuildType.bringToFront()
        }
    }

}
