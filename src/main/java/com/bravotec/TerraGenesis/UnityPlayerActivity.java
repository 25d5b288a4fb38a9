/*
 * Hosts the Unity player as the activity's whole content view and forwards lifecycle, key, touch
 * and motion events to it, while bridging a QuickSDK account flow back to Unity through
 * UnitySendMessage. The static entry points reach the live activity through the static mContext
 * set in onCreate, so onCreate must run before any of them is called. InitQuickOppoSDK registers
 * every notifier in InitQuickSDK before calling Sdk init, so the init success callback can start
 * login. A successful login stores the name and UID, submits role info twice and tells Unity.
 * Login cancel, login failure and logout each reopen login.
 */
package com.bravotec.TerraGenesis;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.unity3d.player.UnityPlayer;

import java.text.SimpleDateFormat;
import java.util.Date;

public class  UnityPlayerActivity extends Activity
{
    protected UnityPlayer mUnityPlayer;
    /**
     * Hook that returns the "unity" intent extra unchanged; onCreate writes its result back into
     * the intent before the UnityPlayer is built, so an override here changes the arguments the
     * player sees.
     */
    protected String updateUnityCommandLineArguments(String cmdLine)
    {
        return cmdLine;
    }
    
    private static boolean IsInitSdk;
    /**
     * Static handle assigned at the end of onCreate; every static method dereferences it, so
     * calling one before onCreate throws NullPointerException.
     */
    public static  UnityPlayerActivity mContext;
	private String UserName="" ;
	private String UserUID="";
	private static String QuickProductCode = "YOUR_QUICK_PRODUCT_CODE";
	private static String QuickProductKey = "YOUR_QUICK_PRODUCT_KEY";

	/**
	 * Null until the first setUserInfo call; later logins reuse this object and only overwrite its
	 * name and ID.
	 */
	private GameRoleInfo savedRoleInfo; 

	public String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDCEjjlrqEk+Kl9ijjfRvc97pnj\n" +
			"iyWbPUAv2uE7hodmKqa4QgYsVSUQmMbQpjTSLEIDLICzYBDVGGX/dJ5gpVPQQYyQ\n" +
			"pyZi12ZLljwfQYhli5vaiEIHqpDgLGRd/l7zyWFH4uO/+1J3vFFyEWehQ9fTHPvN\n" +
			"c4Zj3K6Ytwr3IrmDJQIDAQAB";  //RSA公钥
	public String appId = "YOUR_APP_ID";
    
	
    @Override protected void onCreate(Bundle savedInstanceState)
    {

		// Android requires window features to be requested before content is set, so this comes
		// before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
        getIntent().putExtra("unity", cmdLine);
 
        // The player fills the activity and takes focus so that key events are delivered to it.
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();

		mContext=UnityPlayerActivity.this;      
    }
	
	public static Object getInstance() {
        return mContext;
    }
	
	
	/**
	 * Confirming finishes the activity directly, without going through the SDK exit; the null
	 * negative listener just dismisses the dialog.
	 */
	public static void showConfirmationDialog() {
		 new AlertDialog.Builder(mContext)
		            .setTitle("退出")
		            .setMessage("是否退出游戏?")
		            .setPositiveButton("确定",
		                    new DialogInterface.OnClickListener() {
		                        @Override
		                        public void onClick(DialogInterface dialog, int which) {
		                            mContext.finish();
		                        }
		                    })
		            .setNegativeButton("取消",
		                    null)
		            .show();
		}
 


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Back only opens the exit dialog here; the event still goes on to super.onKeyDown and is
	    // not injected into Unity.
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	    	showConfirmationDialog();
	    }
	    return super.onKeyDown(keyCode, event);
	}
	
	
	//判定退出
	private void ExitPay(){
		//关闭游戏弹框
		  if(QuickSDK.getInstance().isShowExitDialog()){
			  // When the SDK reports that it shows its own exit dialog, exit is called at once;
			  // otherwise the local dialog asks first and calls exit on confirm.
			  Sdk.getInstance().exit(mContext);
		  }else{
			  new AlertDialog.Builder(mContext)
		            .setTitle("退出")
		            .setMessage("是否退出游戏?")
		            .setPositiveButton("确定",
		                    new DialogInterface.OnClickListener() {
		                        @Override
		                        public void onClick(DialogInterface dialog, int which) {
		   
		                        	Sdk.getInstance().exit(mContext);
		                        }
		                    })
		            .setNegativeButton("取消",
		                    null)
		            .show();
		  }
		  // On exit success the activity is finished; on failure only the code is printed and the
		  // game keeps running.
		  QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
				@Override
				public void onSuccess() {
				   //退出成功
					finish();
				}

	            @Override
	            public void onFailed(String code, String msg) {
	            	//退出失败
	            	System.out.println("退出失败："+code);
	            }
	        });
	}
	
	
  
	/**
	 * Sends PluginMercury an empty NoPrivacy message, then the device ANDROID_ID through
	 * GetUidMessage.
	 */
	public static void InitSDKMessage(){
		
		//回调判定是否同意协议
		UnityPlayer.UnitySendMessage("PluginMercury","NoPrivacy", "");
		GetUidMessage();
	}
	
	
	private static void  GetUidMessage(){
		// The value goes to Unity unchanged, even if null.
		String android_id = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
		System.out.println("用户的Uid为"+android_id);
		UnityPlayer.UnitySendMessage("PluginMercury", "GetPlayerUid", android_id);
	}
	
	//登录
	public static void SdkLoginShow(){

		System.out.println("调用登录函数");
		// Static bridge for Unity: delegates to the instance login on mContext.
		mContext.LoginSdk();
	}
	
	private void LoginSdk(){
		User.getInstance().login(mContext);
	}
	
	//自动登录
	
	public static void SilenceSignIn(){
		// Sends the ANDROID_ID to a different Unity object, LoginSceneViewController.OnPlayerID,
		// without involving the SDK login.
		UnityPlayer.UnitySendMessage("LoginSceneViewController","OnPlayerID",Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID));
		System.out.println("用户id");
	}
	
	//OPPO
	public void InitQuickOppoSDK(){
		// Landscape is set first; notifiers are registered next so they exist when init completes,
		// then Sdk.init and Sdk.onCreate run in that order.
		QuickSDK.getInstance().setIsLandScape(true);
		mContext.InitQuickSDK();
		Sdk.getInstance().init(mContext,QuickProductCode,QuickProductKey);		
		Sdk.getInstance().onCreate(mContext);		
	}
	 
 

	// 初始化SDK
	private void InitQuickSDK() {
		QuickSDK.getInstance()
				
				.setInitNotifier(new InitNotifier() {
		            @Override
		            public void onSuccess() {
		            	IsInitSdk = true;
		            	System.out.println("初始化成功：");
		            	// Init success starts login at once, so Unity does not have to call
		            	// SdkLoginShow on this path.
		            	mContext.LoginSdk();
		            	 
		            }

		            @Override
		            public void onFailed(String code, String msg) {
		            	//初始化失败
		            
		            	System.out.println("初始化失败："+code+"    "+msg);
		            }
		        })
		        .setLoginNotifier(new LoginNotifier() {
		            @Override
		            public void onSuccess(UserInfo userInfo) {
			 	    	//登录成功
		            	UserName=userInfo.getUserName();
		            	// Both fields must be set before setUserInfo and setUserLevelUp, which
		            	// read them into the role info they submit.
		            	UserUID=userInfo.getUID();
		            
		            	//设置用户信息及角色信息
		            	setUserInfo();
		            	//设置用户升值
		            	setUserLevelUp();
		            	
		            	System.out.println("登录成功");
		            	// Unity is told only after both role-info submissions have been made.
		            	UnityPlayer.UnitySendMessage("PluginMercury", "LoginAssureBtn", "");
		            }

		            @Override
		            public void onCancel() {
		            	//登录取消
		            	System.out.println("登录取消");
		        		// Cancel reopens login at once; together with the failure branch, the
		        		// login UI keeps returning until a login succeeds.
		        		mContext.LoginSdk();
		            }

		            @Override
		            public void onFailed(String code, String msg) {
		            	//登录失败
		            	mContext.LoginSdk();
		            	System.out.println("登录失败="+code +"   "+msg);
		            }
		        })
		        .setLogoutNotifier(new LogoutNotifier() {
		            @Override
		            public void onSuccess() {
		            	//注销成功
		            	mContext.LoginSdk();
		            	
		            }

		            @Override
		            public void onFailed(String code, String msg) {

		            }
		        })
		        .setSwitchAccountNotifier(new SwitchAccountNotifier() {
		            @Override
		            public void onSuccess(UserInfo userInfo) {
		            	// A null userInfo is ignored; a switch updates the stored name and UID but
		            	// submits no role info and sends nothing to Unity.
		            	if (userInfo != null) {
					        //切换账号成功
					        System.out.println("切换账号成功\n\r" + "UserID:  " + userInfo.getUID() + "\n\r" + "UserName:  " + userInfo.getUserName());
		            		// Printed before the assignment below, so this shows the previous
		            		// account's name.
		            		System.out.println("UserID:"+UserName);
		            		System.out.println("UserID:"+userInfo.getUID());
		    				UserName=userInfo.getUserName();
		                	UserUID=userInfo.getUID();

		                }
		            }

		            @Override
		            public void onFailed(String code, String msg) {
		            }

		            @Override
		            public void onCancel() {

		            }
		        })
		        .setPayNotifier(new PayNotifier() {
		            @Override
		            public void onSuccess(String orderID, String extrasParams, String sign) {
		            	//支付成功
		            }
		            
		            @Override
		            public void onCancel(String msg) {
		            	//支付取消
		            
		            }
		            @Override
		            public void onFailed(String code, String msg, String errMsg) {
		            	//支付失败 
		            }
		        });
	}
	
	/**
	 * The first call builds a role from the current name and UID with fixed placeholder-style
	 * fields and submits it with the flag true; later calls rename the stored object and submit it
	 * again with true.
	 */
	public void setUserInfo(){
		if(savedRoleInfo!=null){
			savedRoleInfo.setGameRoleName(UserName);
			savedRoleInfo.setGameRoleID(UserUID);
			User.getInstance().setGameRoleInfo(this, savedRoleInfo, true);
			System.out.println("已经创建了信息 true");
		}else{		
			// Pattern yyyyMMddHH gives ten digits: four for the year, then two each for month, day
			// and 24-hour hour.
			SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyyMMddHH");
			String roleCreateTime=simpleDateFormat.format(new Date());
			System.out.println("显示="+roleCreateTime);
			GameRoleInfo gameRoleInfo =new GameRoleInfo();
			gameRoleInfo.setServerID("1");//区服ID
			gameRoleInfo.setServerName("mnct");//服务器名称
			gameRoleInfo.setGameRoleName(UserName);//角色昵称
			gameRoleInfo.setGameRoleID(UserUID);//角色ID 
			gameRoleInfo.setVipLevel("1");//vip1
			gameRoleInfo.setGameBalance("1");//角色当前游戏币
			gameRoleInfo.setGameUserLevel("-1");//角色等级
			gameRoleInfo.setPartyName("1");//工会，帮派，国家，部落
			gameRoleInfo.setRoleCreateTime(roleCreateTime);//创建角色时间
			gameRoleInfo.setPartyId("1");//工会、帮派、国家、部落ID
			gameRoleInfo.setGameRoleGender("1");//角色性别
			gameRoleInfo.setGameRolePower("1");//角色战力
			gameRoleInfo.setPartyRoleId("1");//帮派角色ID
			gameRoleInfo.setPartyRoleName("1");//帮派角色名称
			gameRoleInfo.setProfessionId("1");//角色职业ID
			gameRoleInfo.setProfession("1");//角色职业名称
			gameRoleInfo.setFriendlist("1");//好友列表
			User.getInstance().setGameRoleInfo(mContext, gameRoleInfo, true);
			// Kept so the next login takes the first branch and keeps the original creation time.
			savedRoleInfo=gameRoleInfo;
			System.out.println("创建信息 true");
		}
	}
	
	
	//用户角色升级
	public void setUserLevelUp(){
	
		SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyyMMddHH");
		String roleCreateTime=simpleDateFormat.format(new Date());
		System.out.println("显示="+roleCreateTime);
		
		
		// Always builds a fresh role with the same fixed values and a new timestamp, submitted
		// with the flag false, unlike setUserInfo.
		GameRoleInfo gameRoleInfo =new GameRoleInfo();
		gameRoleInfo.setServerID("1");//区服ID
		gameRoleInfo.setServerName("mnct");//服务器名称
		gameRoleInfo.setGameRoleName(UserName);//角色昵称
		gameRoleInfo.setGameRoleID(UserUID);//角色ID 
		gameRoleInfo.setVipLevel("1");//vip1
		gameRoleInfo.setGameBalance("1");//角色当前游戏币
		gameRoleInfo.setGameUserLevel("-1");//角色等级
		gameRoleInfo.setPartyName("1");//工会，帮派，国家，部落
		gameRoleInfo.setRoleCreateTime(roleCreateTime);//创建角色时间
		gameRoleInfo.setPartyId("1");//工会、帮派、国家、部落ID
		gameRoleInfo.setGameRoleGender("1");//角色性别
		gameRoleInfo.setGameRolePower("1");//角色战力
		gameRoleInfo.setPartyRoleId("1");//帮派角色ID
		gameRoleInfo.setPartyRoleName("1");//帮派角色名称
		gameRoleInfo.setProfessionId("1");//角色职业ID
		gameRoleInfo.setProfession("1");//角色职业名称
		gameRoleInfo.setFriendlist("1");//好友列表
		User.getInstance().setGameRoleInfo(this, gameRoleInfo, false);
		System.out.println("上传信息 false");
	}
	

	@Override  
	protected void onNewIntent(Intent intent)
	{
		// Keep the latest intent available and pass it on to the Unity player.
		setIntent(intent);
		// The player receives the new intent only after setIntent, so getIntent already returns
		// it.
		mUnityPlayer.newIntent(intent);
		System.out.println("闪退测试-onNewIntent");
	}
	
	
 	 
	@Override protected void onDestroy()
	{
		// The player is torn down before the activity's own destruction.
		mUnityPlayer.destroy();
		super.onDestroy();
		System.out.println("闪退测试-onDestroy");
	}
	
  
	
	@Override protected void onPause()
	{
		// Pause and resume both run after the super call, so the activity state is updated before
		// the player reacts.
		super.onPause();
		mUnityPlayer.pause();
		System.out.println("闪退测试-onPause");
	}
	
	@Override protected void onResume()
	{
		super.onResume();
		mUnityPlayer.resume();
		System.out.println("闪退测试-onResume");
	}
	  
	
	  @Override protected void onStart()
	  {
		  super.onStart();
		  mUnityPlayer.start();
		  System.out.println("闪退测试-onStart");
	  }
	
	  
	  /**
	   * Only super runs here; the player is restarted in onStart, which follows onRestart.
	   */
	  @Override protected void onRestart() {
		  super.onRestart();
	    }
	  
	 
	  @Override protected void onStop()
	  {
		  super.onStop();
		  // Stops the player after the activity has stopped, mirroring onStart.
		  mUnityPlayer.stop();	
		  System.out.println("闪退测试-onStop");
	  }
	
	@Override public void onLowMemory()
	{
		super.onLowMemory();
		// Every low-memory callback is passed to the player, unlike onTrimMemory below.
		mUnityPlayer.lowMemory();
		System.out.println("闪退测试-onLowMemory");
	}
	
	@Override public void onTrimMemory(int level)
	{
		super.onTrimMemory(level);
		// Only TRIM_MEMORY_RUNNING_CRITICAL is forwarded to the player; every other level just
		// reaches super.
		if (level == TRIM_MEMORY_RUNNING_CRITICAL)
		{
			mUnityPlayer.lowMemory();
		}
		System.out.println("闪退测试-onTrimMemory");
	}
	
	@Override public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		mUnityPlayer.configurationChanged(newConfig);
		System.out.println("闪退测试-onConfigurationChanged");
	}
	
	
   	@Override public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
		System.out.println("闪退测试-onWindowFocusChanged");
	}
   	
	
	@Override public boolean dispatchKeyEvent(KeyEvent event)
	{
		// Multi-key events go straight to the player; all others take normal dispatch, which
		// reaches onKeyDown and onKeyUp.
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
			return mUnityPlayer.injectEvent(event);
		return super.dispatchKeyEvent(event);
	}
	
	
	/**
	 * Key-up events always go to the player and never to super, while key-down goes to super
	 * through onKeyDown.
	 */
	@Override public boolean onKeyUp(int keyCode, KeyEvent event) { return mUnityPlayer.injectEvent(event); }
	
	
	@Override public boolean onTouchEvent(MotionEvent event)
	{
		// The player's return value decides whether the touch counts as handled.
		return mUnityPlayer.injectEvent(event);
	}
	
	
	@Override public boolean onGenericMotionEvent(MotionEvent event)
	{
		// Joystick, mouse and similar generic motion is handled the same way as touch.
		return mUnityPlayer.injectEvent(event);
	}
    
    
}
