/*
 * Exposes network operations built from loosely typed arguments. Numbers go through
 * ValueUtils.toInt, and local paths go through FilePaths.resolvePath with the GameInfo context.
 * The embedded web server runs on its own thread and posts each callback string to a main-looper
 * Handler, so the listener runs on the main thread. Most other methods forward unchanged to
 * inherited wl methods or construct download, datagram and socket objects.
 */
package zenrovia.app;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.socket.ClientsUDP;
import i.app.下载管理;
import i.app.下载管理器;
import i.app.套接字;
import i.app.数据报;
import i.zenrovia.util.FilePaths;
import i.zenrovia.util.ValueUtils;

public class 网络 extends wl{
	/**
	 * Starts its server as soon as it is constructed. The listener can be read or swapped at any
	 * time through the two accessors.
	 */
	public static class web{
		final 网络 owner;
		/**
		 * Bound to the main looper, so the listener runs on the main thread whichever thread
		 * posted the message. Only messages with what == 1 are handled; any other code is ignored.
		 */
		Handler handler=new Handler(Looper.getMainLooper()){
			public void handleMessage(Message msg) {
				if(msg==null){return;}
				if(msg.what==1){
					String url=msg.obj.toString();
					// The listener is read when the message is delivered, so one set later through
					// 设服务器回调 receives subsequent callbacks. A null listener drops them.
					if(listener!=null){listener.服务器(url);}
				}

			}
		};
		JavaWebServer server=null;
		private OnWebListener listener=null;
		public web(final 网络 p1,int p2,String p3,OnWebListener p4){

			this.owner=p1;
			this.listener=p4;
			final int port=p2;
			final String rootStr=p3;
			server=new JavaWebServer(port,30);
			// init and run execute off the caller's thread, so the constructor returns at once. An
			// exception thrown there never reaches the code that created this object.
			Thread t=new Thread(){
				public void run() {
					server.init(rootStr);
					server.run(new JavaWebServer.ServerListener() {
							@Override
							public void 服务器回调(String p1) {
								// obtainMessage(1) sets what to 1, which is the only code the
								// handler acts on.
								Message m=handler.obtainMessage(1);
								m.obj=p1;
								handler.sendMessage(m);
							}
						});
				}
			};
			t.start();
		}
		public OnWebListener 取服务器回调(){
			return listener;
		}
		public void 设服务器回调(OnWebListener p1){
			this.listener=p1;
		}
	}
	public static interface OnWebListener{
		void 服务器(String p1);
	}

	private GameInfo gameInfo=null;
	public 网络(GameInfo gameInfo) {
		super(gameInfo);
		this.gameInfo=gameInfo;
	}
	/**
	 * p1 becomes the port through ValueUtils.toInt, and p2 is resolved to a path against the
	 * context. A null p2 throws a NullPointerException before the server is created.
	 */
	public web web服务器(Object p1,Object p2,OnWebListener p3) {
		return new web(this,ValueUtils.toInt(p1),FilePaths.resolvePath(gameInfo.context,p2.toString()),p3);
	}
	/**
	 * Starts with no listener; one can be attached afterwards with 设服务器回调.
	 */
	public web web服务器(Object p1,Object p2) {
		return new web(this,ValueUtils.toInt(p1),FilePaths.resolvePath(gameInfo.context,p2.toString()),null);
	}

	public String 获取(Object p1){
		return super.hq(p1);
	}
	public String 获取(Object p1,Object p2){
		return super.hq(p1,p2);
	}
	public String 获取(Object p1,Object p2,Object p3){
		return super.hq(p1,p2,p3);
	}
	public String 获取(Object p1,Object p2,Object p3,Object p4){
		return super.hq(p1,p2,p3,p4);
	}
	public String 获取(Object p1,Object p2,Object p3,Object p4,Object p5){
		return super.hq(p1,p2,p3,p4,p5);
	}
	public String 获取(Object p1,Object p2,Object p3,Object p4,Object p5,Object p6,Object p7,Object p8,Object p9){
		return super.hq(p1,p2,p3,p4,p5,p6,p7,p8,p9);
	}
	public String 获取json(Object p1,Object p2,Object p3){
		return super.hqjson(p1,p2,p3);
	}
	public String 获取json(Object p1,Object p2,Object p3,Object p4){
		return super.hqjson(p1,p2,p3,p4);
	}
	public String 获取json(Object p1,Object p2,Object p3,Object p4,Object p5){
		return super.hqjson(p1,p2,p3,p4,p5);
	}
	public String 获取json(Object p1,Object p2,Object p3,Object p4,Object p5,Object p6,Object p7,Object p8,Object p9){
		return super.hqjson(p1,p2,p3,p4,p5,p6,p7,p8,p9);
	}
	

	public 下载管理 下载管理(Object p1,Object p2,Object p3,Object p4,Object p5,下载管理.OnFileDownStatusListener p6){
		// p5.equals(true) is true only for a Boolean TRUE. For example, the string "true" yields
		// false, and a null p5 throws.
		return new 下载管理(gameInfo.context, p1,p2, ValueUtils.toInt(p3), ValueUtils.toInt(p4), p5.equals(true), p6);
	}
	public 下载管理 下载管理(Object p1,Object p2,下载管理.OnFileDownStatusListener p3){
		return new 下载管理(gameInfo.context, p1,p2, p3);
	}
	public 下载管理 下载管理(Object p1,下载管理.OnFileDownStatusListener p2){
		// Passes p1 as both the first and the second argument to the 下载管理 constructor.
		return new 下载管理(gameInfo.context, p1,p1, p2);
	}
	public 下载管理器 下载管理器(Object p1,Object p2,Object p3,Object p4,Object p5,Object p6,下载管理器.OnDownloadThreadsListener p7){
		// Both p1 and p2 are resolved against the context before use, and the four numeric
		// arguments go through ValueUtils.toInt.
		return new 下载管理器(gameInfo.context, FilePaths.resolvePath(gameInfo.context,p1.toString()),FilePaths.resolvePath(gameInfo.context,p2.toString()), ValueUtils.toInt(p3), ValueUtils.toInt(p4), ValueUtils.toInt(p5), ValueUtils.toInt(p6), p7);
	}
	public 下载管理器 下载管理器(Object p1,Object p2,下载管理器.OnDownloadThreadsListener p3){
		return new 下载管理器(gameInfo.context, FilePaths.resolvePath(gameInfo.context,p1.toString()),FilePaths.resolvePath(gameInfo.context,p2.toString()), p3);
	}
	public void 访问(Object p1){
		super.fw(p1);
	}
	public String 上传文件(Object p1,Object p2,Object p3,Object p4){
		return super.scwj(p1,p2,p3,p4);
	}
	public String 上传文件(Object p1,Object p2,Object p3,Object p4,Object p5){
		return super.scwj(p1,p2,p3,p4,p5);
	}
	
	public int 下载(Object p1,Object p2){
		return super.xz(p1,p2);
	}
	public int 下载(Object p1,Object p2,Object p3){
		return super.xz(p1,p2,p3);
	}
	public int 下载(Object p1,Object p2,Object p3,Object p4,Object p5,Object p6,Object p7,Object p8){
		return super.xz(p1,p2,p3,p4,p5,p6,p7,p8);
	}
	public 数据报 数据报(Object p1,Object p2,Object p3,ClientsUDP.OnMessagesListener p4){
		return new 数据报(p1.toString(),ValueUtils.toInt(p2),ValueUtils.toInt(p3),p4);
	}
	public 数据报 数据报(Object p1,ClientsUDP.OnMessagesListener p2){
		return new 数据报(ValueUtils.toInt(p1),p2);
	}
	public 套接字 套接字(Object p1,Object p2,Object p3,Object p4,套接字.OnMessagesListener p5){
		// p4.equals(true), like in 下载管理, is true only for Boolean TRUE, and a null p4 throws.
		return new 套接字(gameInfo.context,ValueUtils.toInt(p1),ValueUtils.toInt(p2),ValueUtils.toInt(p3),p4.equals(true),p5);
	}
	public 套接字 套接字(Object p1,Object p2,Object p3,套接字.OnMessagesListener p4){
		return new 套接字(gameInfo.context,p1.toString(),ValueUtils.toInt(p2),ValueUtils.toInt(p3),p4);
	}
}
