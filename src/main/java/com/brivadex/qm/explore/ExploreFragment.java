/*
 * Explore tab screen that sends taps on its tiles to other screens, opens the QR scanner only
 * after a camera permission check, and shows the business tile only to merchant users.
 * onCreateView binds the views, then builds an ExplorePresenter that fetches the user role and
 * reports back through loadUserRole. That callback caches the role list in DemoCache and shows or
 * hides the tile. The scan tile goes through checkPermission: on Android 6.0 and later it uses
 * runtime permissions, with the answer arriving in onRequestPermissionsResult, and below that it
 * asks AppOpsManager through reflection. View fields are set only between onCreateView and
 * onDestroyView, when the unbinder clears them again.
 */
package com.brivadex.qm.explore;

import android.Manifest;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jrmf360.normallib.base.utils.ToastUtil;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.business.ui.BusinessManagerActivity;
import com.brivadex.qm.explore.presenter.ExplorePresenter;
import com.brivadex.qm.explore.ui.ActivitiesMomentsActivity;
import com.brivadex.qm.explore.ui.AroundPeopleActivity;
import com.brivadex.qm.explore.ui.DyActivity;
import com.brivadex.qm.my.bean.UserRoleBean;
import com.brivadex.qm.my.view.GetUserRoleView;
import com.brivadex.qm.util.ClickUtils;
import com.brivadex.qm.util.SetStatusUtil;
import com.brivadex.qm.util.SetWhileNameUtil;
import com.brivadex.qm.zxing.CaptureScanActivity;

import java.lang.reflect.Method;
import java.util.List;

public class ExploreFragment extends Fragment implements GetUserRoleView {

    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Used both as the request code for the runtime camera request and as the op code passed to
     * checkPermission(int) on older devices; onRequestPermissionsResult matches incoming results
     * on it.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 26;

    private String mParam1;
    private String mParam2;

    @BindView(R.id.layout_explore_action)
    RelativeLayout layoutAction;
    @BindView(R.id.layout_explore_sport)
    RelativeLayout layoutSport;
    @BindView(R.id.layout_explore_scan)
    RelativeLayout layoutScan;
    @BindView(R.id.layout_explore_square)
    RelativeLayout layoutSquare;
    @BindView(R.id.layout_explore_business)
    RelativeLayout layoutBusi;
    @BindView(R.id.tv_explore_text)
    TextView tvTest;
    /**
     * Set in onCreateView and released in onDestroyView; unbinding nulls every bound view field,
     * so code that runs after that must check for null, as loadUserRole does.
     */
    private Unbinder unbinder;

    /**
     * Created anew in initView each time the view is built, so it stays null until the first
     * onCreateView.
     */
    ExplorePresenter mPresenter ;

    public ExploreFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments go into the fragment's Bundle rather than fields so the system can restore
     * them when it recreates the fragment; onCreate reads them back.
     */
    public static ExploreFragment newInstance(String param1, String param2) {
        ExploreFragment fragment = new ExploreFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the bare constructor, and both
        // params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inflateView = inflater.inflate(R.layout.fragment_explore, container, false);
        // Binding has to come before initView so that layoutBusi is already set when the presenter
        // reports the role back.
        unbinder = ButterKnife.bind(this, inflateView);
        initView();
        SetStatusUtil.setStatusHeight(inflateView, getContext());

        return inflateView;
    }

    private void initView() {
        mPresenter = new ExplorePresenter(this);
        mPresenter.loadUserRole();
    }

    @OnClick({R.id.layout_explore_action, R.id.layout_explore_business, R.id.layout_explore_scan, R.id.layout_explore_sport, R.id.layout_explore_square, R.id.layout_explore_test})
    public void onLayoutClick(View view) {
        // A click goes on only when ClickUtils.isClickAllowed() returns true. Otherwise it is
        // dropped, on top of ButterKnife's own debounce.
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        // Each id maps to one destination, except the scan tile, which goes through the permission
        // check instead of opening the scanner directly.
        switch (view.getId()) {
            case R.id.layout_explore_square:
                Intent intent1 = new Intent(getActivity(), DyActivity.class);
                startActivity(intent1);
                break;
            case R.id.layout_explore_action:    //活动广场
                Intent intent2 = new Intent(getActivity(), ActivitiesMomentsActivity.class);
                startActivity(intent2);
                break;
            case R.id.layout_explore_business:     //商家管理
                Intent businessIntent = new Intent(getActivity(), BusinessManagerActivity.class);
                businessIntent.putExtras(new Bundle());
                startActivity(businessIntent);
                break;
            case R.id.layout_explore_sport:     //运动
                Intent intent4 = new Intent(getActivity(), AroundPeopleActivity.class);
                startActivity(intent4);
                break;
            case R.id.layout_explore_scan:    //扫一扫
                checkPermission();

                break;
            case R.id.layout_explore_test:
                // When the app is already exempt from battery optimizations it opens the settings
                // screen; otherwise it asks the system for the exemption.
                boolean ignoringBatteryOptimizations = SetWhileNameUtil.isIgnoringBatteryOptimizations(getContext());
                if(ignoringBatteryOptimizations){
                    Log.i("qm", " 已经在白名单中");
                    SetWhileNameUtil.gotoWhiteListSetting(getContext());
                }else{
                    Log.i("qm", " 不在白名单中");
                    SetWhileNameUtil.requestIgnoreBatteryOptimizations(getActivity());
                }


                break;

        }
    }

    @Override
    public void loadUserRole(UserRoleBean userRoleBean) {
        // Nothing changes unless isSuccess passes; the role list is cached before the view check,
        // so DemoCache stays current even when the view is gone.
        if (userRoleBean.isSuccess(getActivity())) {
            List<String> userRole = userRoleBean.getData();
            DemoCache.setUserRoleList(userRole);
            // The response can arrive after onDestroyView has nulled layoutBusi, so the method
            // stops here instead of touching a released view.
            if (layoutBusi == null) {
                return;
            }
            // Example: data ["merchant_user", "user"] shows the business tile, while null or
            // ["user"] hides it.
            if (userRole != null && userRole.contains("merchant_user")) {
                layoutBusi.setVisibility(View.VISIBLE);
            } else {
                layoutBusi.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 检测相机权限
     */
    private void checkPermission() {
        // From Android 6.0 (API 23) camera access is granted at runtime: if it is missing, the
        // answer comes back later in onRequestPermissionsResult; if it is already granted, the
        // scanner opens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                //没有权限就在这里进行权限的申请
                requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);

            } else {
                //有权限，要做的事情
                Intent intent = new Intent(getContext(), CaptureScanActivity.class);
                startActivity(intent);
            }
        } else {
            //这个说的是6.0以下的，6.0以下的是不需要动态权限申请的
            int result = checkPermission(MY_PERMISSIONS_REQUEST_CAMERA);
            // MODE_ALLOWED, which also covers the 0 returned when the lookup fails, opens the
            // scanner; MODE_IGNORED shows the toast; any other mode still opens the scanner.
            if (result == AppOpsManager.MODE_ALLOWED) {
                Intent intent = new Intent(getContext(), CaptureScanActivity.class);
                startActivity(intent);
            } else if (result == AppOpsManager.MODE_IGNORED) {
                //这里就是用户选择了拒绝，提示用户权限的重要性。
                ToastUtil.showToast(getContext(), getString(R.string.camera_permission_required));
            } else {
                Intent intent = new Intent(getContext(), CaptureScanActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * 用来检验权限的方法，通过反射调用 AppOpsManager.noteOp
     */
    private int checkPermission(int op) {
        // Starts at 0, the value of AppOpsManager.MODE_ALLOWED, so below API 19 the caller treats
        // the op as allowed.
        int result = 0;
        if (Build.VERSION.SDK_INT >= 19) {
            AppOpsManager manager = (AppOpsManager) getActivity().getSystemService(Context.APP_OPS_SERVICE);
            // Any exception from the reflective lookup or the call lands in the catch and leaves
            // result at 0.
            try {
                Method method = manager.getClass().getDeclaredMethod("noteOp", int.class, int.class, String.class);
                method.setAccessible(true);
                // Outside a binder transaction, Binder.getCallingUid returns this process's own
                // uid, so the op is checked for this app.
                Object property = method.invoke(manager,
                        op,
                        Binder.getCallingUid(), getContext().getPackageName());
                // A return value that is not an Integer also leaves result at 0.
                if (property instanceof Integer) {
                    result = (Integer) property;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 动态权限的回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the camera request code is handled here; results for any other request code go on
        // to super.
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            // An empty grantResults, which arrives when the request is interrupted, counts as
            // denied just like an explicit refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //开启扫码界面
                Intent intent = new Intent(getContext(), CaptureScanActivity.class);
                startActivity(intent);
            } else {
                //这里是拒绝给了权限，提示用户为什么权限很重要。
                ToastUtil.showToast(getContext(), getString(R.string.camera_permission_required));
            }
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 这里是用来弹窗的显示的。
     */
    private void displayFrameworkBugMessageAndExit() {
        // 拼装权限
        String callPermissionStr = String.format(getString(R.string.permission), getString(R.string.camera), getString(R.string.camera));
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.qr_name));
        builder.setMessage(callPermissionStr);
        builder.setPositiveButton(getString(R.string.i_know), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
            }
        });
        builder.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onCreateView always sets unbinder before this runs; unbinding the same binder twice
        // throws IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Does nothing before the first onCreateView, since mPresenter is null until then; after that,
     * the result comes back through loadUserRole again.
     */
    public void reloadUserRole() {
        if (mPresenter != null) {
            mPresenter.loadUserRole();
        }
    }
}
