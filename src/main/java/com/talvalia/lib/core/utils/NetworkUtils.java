/*
 * Runs HTTP requests on a background thread and reports results on the looper thread that started
 * them. Each public request method fills a Parameter and passes it to requestNetwork, which hands
 * it to a fresh instance whose run starts a thread executing mRunnable. That runnable builds the
 * GET query or writes the POST body, reads the response, and sends a NEXT or ERROR message to the
 * instance's handler, which then calls the Callback. Timeouts are static and shared by every
 * request.
 */
package com.talvalia.lib.core.utils;

import android.accounts.NetworkErrorException;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 *
 * 网络请求工具
 */
public class NetworkUtils {

	public static final int GET = 1;
	public static final int POST = 2;
	public @interface Method {}

	/**
	 * Message codes sent to mHandler: NEXT carries the response body string in obj, ERROR carries
	 * an Exception.
	 */
	private static final int ERROR = 10;
	private static final int NEXT = 11;

	private Parameter mParameter;

	/**
	 * Milliseconds passed to each new connection; initParameter changes them for all later
	 * requests.
	 */
	public static int sConnectTimeout = 5000;
	public static int sReadTimeout = 3000;

	public static void initParameter(int connectTimeout, int readTimeout) {
		sConnectTimeout = connectTimeout;
		sReadTimeout = readTimeout;
	}

	/**
	 * onNext gets the body of a 200 response; onComplete follows both the success and the error
	 * path.
	 */
	public interface Callback{

		void onNext(String s);

		default void onComplete(){}

		default void onError(Exception e){}
	}

	/**
	 * Holds one request: getParameter feeds the GET query, postParameter the form body, json
	 * replaces the form body when set, and file bytes follow the body.
	 */
	private static class Parameter{
		public String url;
		public String method;
		public String json;
		public File file;
		public Map<String, String> getParameter = new HashMap<>();
		public Map<String, String> postParameter = new HashMap<>();
		public Map<String, String> headers = new HashMap<>();
		public Callback callback;
	}

	/**
	 * A no-argument Handler binds to the looper of the thread that creates it. Each request builds
	 * its own instance, so requests must start on a looper thread, and their callbacks run there.
	 */
	private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case NEXT:
					// If onNext or onComplete throws, the exception goes to onError and onComplete
					// runs again in the catch.
					try {
						if (mParameter.callback != null){
							mParameter.callback.onNext((String)msg.obj);
						}
						if (mParameter.callback != null){
							mParameter.callback.onComplete();
						}
					}catch (Exception e){
						if (mParameter.callback != null){
							mParameter.callback.onError(e);
						}
						if (mParameter.callback != null){
							mParameter.callback.onComplete();
						}
					}
					break;
				case ERROR:
					if (mParameter.callback != null){
						mParameter.callback.onError((Exception)msg.obj);
					}
					if (mParameter.callback != null){
						mParameter.callback.onComplete();
					}
				default:
					break;
			}
		}
	};

	private final Runnable mRunnable = new Runnable() {
		@Override
		public void run() {
			// checkMethod edits mParameter.url in place, so running the same Parameter twice would
			// append the query twice.
			checkMethod();
			try {
				URL url = new URL(mParameter.url);
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				conn.setConnectTimeout(sConnectTimeout);
				conn.setReadTimeout(sReadTimeout);
				conn.setRequestMethod(mParameter.method);
				// Output only for POST: with it on, the platform connection sends a GET as POST.
				conn.setDoOutput("POST".equals(mParameter.method));

				if ("POST".equals(mParameter.method)) {
					// The body is built before writing so its length can go into Content-Length.
					StringBuffer sb = getParameterString();
					if (mParameter.headers != null) {
						for (Map.Entry<String, String> entry : mParameter.headers.entrySet()) {
							conn.setRequestProperty(entry.getKey(), entry.getValue());
						}
					}
					// Counts body bytes in the default charset plus file size; for example "a=1&"
					// with a 1000-byte file gives 1004.
					conn.setRequestProperty("Content-Length", String.valueOf(sb.toString().getBytes().length
							+ (mParameter.file != null ? mParameter.file.length() : 0)));
					OutputStream outputStream = conn.getOutputStream();
					outputStream.write(sb.toString().getBytes());
					if (mParameter.file != null) {
						// The file is streamed in 2048-byte chunks after the form or JSON bytes.
						InputStream inputStream = new FileInputStream(mParameter.file);
						DataInputStream in = new DataInputStream(inputStream);
						int bytes = 0;
						byte[] bufferOut = new byte[2048];
						while ((bytes = in.read(bufferOut)) != -1) {
							outputStream.write(bufferOut, 0, bytes);
						}
						in.close();
					}
					outputStream.flush();
					outputStream.close();
				}

				// Only 200 counts as success; any other code, 201 or 204 included, goes to onError
				// with the error stream text as the message.
				switch (conn.getResponseCode()) {
					case HttpURLConnection.HTTP_OK:
						InputStream inputStream = conn.getInputStream();
						String s = getJsonString(inputStream);
						Message msg = mHandler.obtainMessage();
						msg.obj = s;
						msg.what = NEXT;
						mHandler.sendMessage(msg);
						break;
					default:
						Message msg1 = mHandler.obtainMessage();
						msg1.obj = new NetworkErrorException(getJsonString(conn.getErrorStream()));
						msg1.what = ERROR;
						mHandler.sendMessage(msg1);
						break;
				}
				conn.disconnect();
			} catch (Exception e) {
				// URL, connection and stream failures are all reported through the same ERROR
				// message.
				JLog.e("eee", Log.getStackTraceString(e));
				Message msg = mHandler.obtainMessage();
				msg.obj = e;
				msg.what = ERROR;
				mHandler.sendMessage(msg);
			}
		}
	};

	/**
	 * Appends the query to the stored URL, each key and value URL-encoded. For example, "u" with
	 * {a=1} becomes "u?a=1&", {a=x y} becomes "u?a=x%20y&", and an empty map leaves "u?".
	 */
	private void checkMethod() {
		if ("GET".equals(mParameter.method)) {
			mParameter.url += "?";
			for (Map.Entry<String, String> entry : mParameter.getParameter.entrySet()) {
				mParameter.url += Uri.encode(entry.getKey()) + "=" + Uri.encode(entry.getValue()) + "&";
			}
		}
	}

	/**
	 * JSON, when set, takes the place of the form map. Form pairs are joined as "k=v&", each key and
	 * value URL-encoded.
	 */
	private StringBuffer getParameterString() {
		if (mParameter.json != null) {
			return new StringBuffer(mParameter.json);
		} else {
			StringBuffer sb = new StringBuffer();
			if (mParameter.postParameter != null) {
				for (Map.Entry<String, String> entry : mParameter.postParameter.entrySet()) {
					sb.append(Uri.encode(entry.getKey()) + "=" + Uri.encode(entry.getValue()) + "&");
				}
			}
			return sb;
		}
	}

	public void get(String url, Map<String, String> getParameter, Callback callback) {
		Parameter parameter = new Parameter();
		parameter.url = url;
		parameter.getParameter = getParameter;
		parameter.callback = callback;
		parameter.method = "GET";
		requestNetwork(parameter);
	}

	public void post(String url, Callback callback) {
		Parameter parameter = new Parameter();
		parameter.url = url;
		parameter.callback = callback;
		parameter.method = "POST";
		// postParameter stays the empty default map, so the body is empty and Content-Length is 0.
		parameter.headers = new HashMap<>();
		parameter.headers.put("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		requestNetwork(parameter);
	}

	public void post(String url, Map<String, String> postParameter, Callback callback) {
		Parameter parameter = new Parameter();
		parameter.url = url;
		parameter.postParameter = postParameter;
		parameter.callback = callback;
		parameter.method = "POST";
		parameter.headers = new HashMap<>();
		parameter.headers.put("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		requestNetwork(parameter);
	}

	public void postJson(String url, Map<String, String> getParameter, Callback callback) {
		Parameter parameter = new Parameter();
		parameter.url = url;
		parameter.callback = callback;
		// The map becomes the JSON body, for example {a=1} gives {"a":"1"}; getParameter is only
		// read for GET, so nothing is added to the URL.
		String jsonString = GsonUtils.toJson(getParameter);
		parameter.json = jsonString;
		parameter.getParameter = getParameter;
		parameter.method = "POST";
		parameter.headers = new HashMap<>();
		parameter.headers.put("Content-Type", "application/json");
		requestNetwork(parameter);
	}

	public void file(String url, File file, Map<String, String> map, Callback callback) {
		Parameter parameter = new Parameter();
		parameter.url = url;
		parameter.callback = callback;
		parameter.file = file;
		parameter.method = "POST";
		parameter.headers = new HashMap<>();
		// The body is the raw file bytes after an empty form string; the name travels in the
		// Content-Type and fileName headers.
		parameter.headers.put("Content-Type", "multipart/form-data;file=" + file.getName());
		parameter.headers.put("fileName", file.getName());
		requestNetwork(parameter);
	}

	/**
	 * Each request runs on an instance of its own, so a later call cannot replace the parameters its
	 * worker thread and handler read.
	 */
	private void requestNetwork(Parameter parameter) {
		mParameter = parameter;
		NetworkUtils request = new NetworkUtils();
		request.mParameter = parameter;
		request.run();
	}

	/**
	 * Starts a new thread per call and reads mParameter, so that field must be set first;
	 * requestNetwork sets it on the fresh instance.
	 */
	public void run() {
		new Thread(mRunnable).start();
	}

	private String getJsonString(InputStream is) throws IOException {
		// Copies the stream byte by byte and decodes it with the default charset; an empty stream
		// yields an empty string.
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		int i = is.read();
		while (i != -1) {
			bo.write(i);
			i = is.read();
		}
		return bo.toString();
	}

	public interface OnRequestFinishListener<T> {
		void onNext(String s);
	}

}
