/*
 * Exposes Android platform operations through one object built on GameInfo's activity and context.
 * It covers screen and status-bar settings, runtime permissions, device and CPU details, the
 * installed-package list, and media, sensor and vibration features. Each nested helper keeps a
 * back-reference to the owning 系统 and reaches the activity or context through owner.gameInfo, so
 * that field must be set before any helper is built. The screen, device-info and feature helpers
 * are created on first request and cached, while 权限管理 is built fresh on every call. Many other
 * methods forward their arguments unchanged to inherited xt methods.
 */
package zenrovia.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.SensorEventListener;
import android.os.Build;
import android.support.annotation.RequiresApi;

import i.zenrovia.device.FeatureHelper;
import i.zenrovia.device.PermissionHelper;
import i.zenrovia.device.ScreenCapture;
import i.zenrovia.device.StatusBarUtils;
import i.zenrovia.util.ActivityUtils;
import i.zenrovia.util.FilePaths;
import i.zenrovia.util.ValueUtils;

import java.util.ArrayList;
import java.util.List;

public class 系统 extends xt{

	/**
	 * Holds screen measurements as public mutable ints, plus setters that act on the owner's
	 * current activity through ActivityUtils.
	 */
	public static class 屏幕{
		final 系统 owner;
		public 屏幕(系统 owner){
			this.owner=owner;
			// -1 marks each value as not yet measured. 系统.屏幕() overwrites 状态栏 and 虚拟按键 right after
			// construction and passes the object to StatusBarUtils.setScreenSize.
			宽=-1;
			高=-1;
			状态栏=-1;
			虚拟按键=-1;
		}
		public void 虚拟按键(Object p1){
			ActivityUtils.setSystemUiHidden(owner.gameInfo.activity,p1);
		}

		//全屏显示
		public void 状态栏(Object p1){
			ActivityUtils.setFullscreen(owner.gameInfo.activity,p1);
		}

		/**
		 * This two-argument overload is annotated for API 19 (KITKAT) and later, so callers on
		 * older devices must stick to the one-argument form.
		 */
		@RequiresApi(api=Build.VERSION_CODES.KITKAT)
		public void 状态栏(Object p1,Object p2){
			ActivityUtils.setImmersiveMode(owner.gameInfo.activity,p1,p2);
		}

		//横竖屏
		public void 横竖屏(Object p1){
			ActivityUtils.setLandscape(owner.gameInfo.activity,p1);
		}
		public void 亮度(Object p1){
			ActivityUtils.setBrightness(owner.gameInfo.activity,p1);
		}
		public int 宽,高,状态栏,虚拟按键;
	}
	//屏幕
	private 屏幕 screen;
	/**
	 * Measures only once. Later calls return the cached object, so a size change after the first
	 * call, such as one caused by 横竖屏, is not reflected in 宽, 高, 状态栏 or 虚拟按键.
	 */
	public 屏幕 屏幕(){
		if(screen==null){
			screen=new 屏幕(this);
			StatusBarUtils.setScreenSize(gameInfo.context,screen);
			screen.状态栏=StatusBarUtils.getStatusBarHeight(gameInfo.context);
			screen.虚拟按键=StatusBarUtils.getNavigationBarHeight(gameInfo.context);
		}
		return screen;
	}
	public static class 权限管理{
		final 系统 owner;

		public 权限管理(系统 owner){
			this.owner=owner;
		}
		/**
		 * A null name returns false without calling the helper. Any other object is turned into a
		 * permission name with toString.
		 */
		public boolean 权限(Object p1){
			if(p1==null){
				return false;
			}else{
				return PermissionHelper.hasPermission(owner.gameInfo.activity,owner.gameInfo.context,p1.toString());
			}
		}
		/**
		 * Collects every permission the app's own manifest declares (GET_PERMISSIONS) and requests
		 * them all at once. Any exception from the lookup or the request is printed, and the
		 * method then returns 0.
		 */
		public int 请求权限(){
			PackageManager packageManager=owner.gameInfo.activity.getPackageManager();
			String[] permissions= null;
			try {
				permissions = packageManager.getPackageInfo(
					owner.gameInfo.activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
				return PermissionHelper.requestPermissions(owner.gameInfo.activity,permissions);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return 0;
		}
		/**
		 * An array argument is turned into a String[] and requested as a batch; any other value is
		 * requested singly via toString. Null returns 0 without touching the helper.
		 */
		public int 请求权限(Object p1){
			if(p1==null){
				return 0;
			}else{
				Class<?> c=p1.getClass();
				if(c.isArray()){
					return PermissionHelper.requestPermissions(owner.gameInfo.activity, ValueUtils.toStringArray(p1));
				}else{
					return PermissionHelper.requestPermission(owner.gameInfo.activity,p1.toString());
				}
			}
		}
	}
	public 权限管理 权限管理(){
		return new 权限管理(this);
	}
	/**
	 * Takes a snapshot of the Build values and of the CPU info when it is constructed. 系统.设备信息()
	 * caches the instance, so these values are read once per 系统.
	 */
	public static class 设备信息{
		final 系统 owner;
		public int sdk;
		public String 品牌;
		public String 型号;
		public String 版本;
		public 设备信息(系统 owner){
			this.owner=owner;
			sdk=Build.VERSION.SDK_INT;
			版本=Build.VERSION.RELEASE;
			品牌=Build.BRAND;
			型号=Build.MODEL;
			// Read once; cpu型号 returns element 0 and cpu频率 returns element 1 of this array.
			cpuInfo=StatusBarUtils.getCpuInfo();
		}
		private String[] cpuInfo;

		public String cpu型号(){
			return cpuInfo[0];
		}
		public String cpu频率(){
			return cpuInfo[1];
		}

		/**
		 * Uses Build.CPU_ABI below Lollipop (API 21) and SUPPORTED_ABIS[0] from then on, then maps
		 * the value by prefix. For example, "arm64-v8a" gives "arm", "x86_64" gives "x86", and any
		 * other prefix gives null.
		 */
		public String cpu类型(){
			String Arch=null;
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
				Arch = Build.CPU_ABI;
			} else {
				Arch = Build.SUPPORTED_ABIS[0];
			}
			if (Arch.startsWith("arm")) {
				return "arm";
			} else if (Arch.startsWith("x86")) {
				return "x86";
			}
			return null;
		}

		/**
		 * The id, imei and imsi getters are not cached; each call queries StatusBarUtils again
		 * with the owner's context.
		 */
		public String id(){
			return StatusBarUtils.getDeviceId(owner.gameInfo.context);
		}

		public String imei(){
			return StatusBarUtils.getImei(owner.gameInfo.context);
		}

		public String imsi(){
			return StatusBarUtils.getImsi(owner.gameInfo.context);
		}
	}
	private 设备信息 deviceInfo;
	private 功能 feature;
	/**
	 * Package-private so that the nested helpers can read the activity and context through
	 * owner.gameInfo.
	 */
	GameInfo gameInfo=null;
	public 系统(GameInfo gameInfo) {
		super(gameInfo);
		this.gameInfo=gameInfo;
	}
	
	/* 应用
	 此处函数为系统应用操作函数*/
	public void 卸载应用(Object p1){
		super.xzyy(p1);
	}

	public void 拨打电话(Object p1){
		super.bddh(p1);
	}
	
	public void 发送短信(Object p1,Object p2){
		super.fsdx(p1,p2);
	}
	
	public void 打开应用(Object p1){
		super.dkyy(p1);
	}
	
	public void 打开应用(Object p1,Object p2){
		super.dkyy(p1,p2);
	}
	
	/**
	 * A plain holder for one row of the installed-package list, filled field by field in
	 * 应用列表(boolean).
	 */
	public static class 应用列表{
		public String 包名;
		public android.graphics.drawable.Drawable 图标;
		public String 标题;
		public String 版本;
		public int 版本号;
		public PackageInfo 包信息;
		final 系统 owner;
		public 应用列表(系统 owner){
			this.owner=owner;
		}
	}
	/**
	 * With p1 true, every installed package is listed. With p1 false, packages whose
	 * ApplicationInfo has FLAG_SYSTEM set are dropped. Icon and label are loaded for each package
	 * kept, so the cost grows with the number of packages. Flags 0 means 包信息 carries only the
	 * basic PackageInfo fields.
	 */
	public 应用列表[] 应用列表(boolean p1){
		ArrayList<应用列表> list=new ArrayList<应用列表>();
		List<PackageInfo> packlist = gameInfo.context.getPackageManager().getInstalledPackages(0);
		PackageManager pm = gameInfo.context.getPackageManager();
		for (PackageInfo pi : packlist){
			if(p1){
				应用列表 appitem=new 应用列表(this);
				appitem.包名=pi.packageName;
				appitem.图标=pi.applicationInfo.loadIcon(pm);
				appitem.标题=pi.applicationInfo.loadLabel(pm).toString();
				appitem.版本=pi.versionName;
				appitem.版本号=pi.versionCode;
				appitem.包信息=pi;
				list.add(appitem);
			}else{
				// Bit test on FLAG_SYSTEM. For example, flags with that bit set give a nonzero
				// result, so the package is skipped.
				if((pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM)==0){
					应用列表 appitem=new 应用列表(this);
					appitem.包名=pi.packageName;
					appitem.图标=pi.applicationInfo.loadIcon(pm);
					appitem.标题=pi.applicationInfo.loadLabel(pm).toString(); 
					appitem.版本=pi.versionName;
					appitem.版本号=pi.versionCode;
					appitem.包信息=pi;
					list.add(appitem);
				}
			}
			
		}

		// Copies into an exactly sized array; if nothing matched, the result is a zero-length
		// array rather than null.
		return list.toArray(new 应用列表[list.size()]);
	}
	/*
	 *其他
	 */
	public String 时间(Object p1){
		return super.sj(p1);
	}

	public String 剪切板获取(){
		return super.jqbhq();
	}
	public void 剪切板写入(Object p1){
		super.jqbxr(p1);
	}
	/*
	 * 设备
	 */
	public void 隐藏虚拟键盘(){
		super.ycxnjp();
	}
	public void 设备休眠(Object p1){
		super.sbxm(p1);
	}
	public 设备信息 设备信息(){
		if(deviceInfo==null){
			deviceInfo=new 设备信息(this);
		}
		return deviceInfo;
	}
	/**
	 * A single cached 功能 means one FeatureHelper holds the recording, capture, sensor and
	 * vibration state across all calls.
	 */
	public 功能 功能(){
		if(feature==null){
			feature=new 功能(this);
		}
		return feature;
	}



	/**
	 * Wraps one FeatureHelper. Capture, photo and audio methods catch exceptions, print them and
	 * return false or null. Recording, sensor, vibration and flash methods let exceptions reach
	 * the caller.
	 */
	public static class 功能{
		private FeatureHelper recorder;
		final 系统 owner;
		public 功能(系统 owner){
			this.owner=owner;
			recorder=new FeatureHelper(owner.gameInfo);
		}
		
		/**
		 * Takes a request code, result code and Intent in the same shape as onActivityResult and
		 * hands them unchanged to the helper.
		 */
		public boolean 录屏幕回调(int p1, int p2, Intent p3){
			return recorder.lpmhd(p1, p2, p3);
		}
		public void 录屏幕(Object p1,Object p2,Object p3,Object p4,Object p5) {
			recorder.lpm(p1,p2,p3,p4,p5);
		}
		public void 录屏幕开始() {
			recorder.lpmks();
		}
		public void 录屏幕停止() {
			recorder.lpmtz();
		}
		public boolean 正在录屏幕() {
			return recorder.zzlpm();
		}
		public void 录屏幕释放() {
			recorder.lpmsf();
		}
		
		public void 视频拍摄() {
			recorder.spps();
		}
		
		//相册
		public void 相册选择(Object p1) {
			recorder.xcxz(p1);
		}
		public void 相册选择() {
			recorder.xcxz();
		}
		/**
		 * On any exception the result stays false, so the caller cannot tell a thrown error from a
		 * false result.
		 */
		public boolean 拍摄相片(Object p1) {
			boolean ret=false;
			try {
				ret = recorder.psxp(p1);
			} catch (Exception e) {
				e.printStackTrace();

			}
			return ret;
		}
		
		public boolean 截屏(Object p1,Object p2) {
			boolean ret=false;
			try {
				ret = recorder.jp(p1, p2);
			} catch (Exception e) {
				e.printStackTrace();

			}
			return ret;
		}
		//系统截屏
		public boolean 系统截屏初始化() {
			boolean ret=false;
			try {
				ret = recorder.xtjpcsh();
			} catch (Exception e) {
				e.printStackTrace();

			}
			return ret;
		}
		public Bitmap 系统截屏() {
			Bitmap bitmap=null;
			try {
				bitmap = recorder.xtjp();
			} catch (Exception e) {
				e.printStackTrace();

			}
			return bitmap;
		}
		public Bitmap 系统截屏(Object p1) {
			Bitmap bitmap=null;
			try {
				bitmap = recorder.xtjp(p1);
			} catch (Exception e) {
				e.printStackTrace();

			}
			return bitmap;
		}
		/**
		 * p2 is resolved against the context with FilePaths.resolvePath before use. A null p2
		 * throws inside the try, and the method returns null.
		 */
		public Bitmap 系统截屏(Object p1,Object p2) {
			Bitmap bitmap=null;
			try {
				String path=FilePaths.resolvePath(owner.gameInfo.context,p2.toString());
				bitmap = recorder.xtjp(p1,path);
			} catch (Exception e) {
				e.printStackTrace();

			}
			return bitmap;
		}
		public Bitmap 系统截屏(Object p1,Object p2,Object p3) {
			Bitmap bitmap=null;
			try {
				String path=FilePaths.resolvePath(owner.gameInfo.context,p2.toString());
				bitmap = recorder.xtjp(p1,path,p3);
			} catch (Exception e) {
				e.printStackTrace();

			}
			return bitmap;
		}

		/**
		 * Acts only when the request code equals StatusBarUtils.requestCodes[4], the result is
		 * RESULT_OK and data is non-null. For example, a cancelled prompt gives RESULT_CANCELED
		 * and returns null without touching the helper.
		 */
		public ScreenCapture 系统截屏回调(int p1, int p2, Intent p3){
			ScreenCapture result=null;
			if(p1==StatusBarUtils.requestCodes[4]){
				if(p2 ==Activity.RESULT_OK){
					if(p3 !=null){
						try {
							result=recorder.xtjphd(owner.gameInfo.context, p2, p3);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}}
			return result;
		}

		/**
		 * Calls release on the helper's screenShotHelper field directly; any exception is printed
		 * rather than thrown.
		 */
		public void 系统截屏释放() {
			try {
				recorder.screenShotHelper.release();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		/**
		 * The listener registered here is paired with 传感器释放, which hands the release to the same
		 * helper.
		 */
		public boolean 传感器(Object p1, Object p2, SensorEventListener p3) {
			return recorder.cgq(p1, p2, p3);
		}
		public void 传感器释放() {
			recorder.cgqsf();
		}


		/**
		 * 录音 and 录音停止 both print any exception and report false.
		 */
		public boolean 录音(Object p1) {
			boolean ret=false;
			try {
				ret = recorder.ly(p1);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return ret;
		}
		public boolean 录音停止() {
			boolean ret=false;
			try {
				ret = recorder.lytz();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return ret;
		}
		public boolean 振动(Object p1) {
			return recorder.zd(p1);
		}
		public boolean 振动(Object p1, Object p2) {
			return recorder.zd(p1, p2);
		}
		public void 振动停止() {
			recorder.zdtz();
		}
		public boolean 振动状态() {
			return recorder.zd();
		}
		
		public boolean 闪光灯() {
			return recorder.sgd();
		}
		public boolean 闪光灯停止() {
			return recorder.sgdtz();
		}
	}


}
