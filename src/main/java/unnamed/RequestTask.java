/*
 * Runs one account request off the UI thread and reports each outcome as an android Message whose
 * bundle holds a "data" string. Modes 0 and 1 cast target to PhoneNumberChanger, post the
 * username, password and key through AppUtils2.postVerifyRequest, and send replies to its
 * listener. Other modes cast target to AccountClickListener, post with Apache HttpClient and a
 * retry URL, and send replies to the account's helper. Replies are "name:value" lines, parsed by
 * parseEntries and parseEntry. "-1" means failure, and "-2" means the exact reply result:imei:0.
 * Each endpoint URL is stored in a static ApiUrls field the first time it is needed.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.braverex.setup.Account;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.http.HttpResponse;
import org.apache.http.client.CookieStore;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

// mode 0: phone change request, mode 1: email change request, otherwise: key request
public final class RequestTask implements Runnable {
	/**
	 * Selects both the request and the runtime type target must have, since every path casts
	 * target without a check.
	 */
	public final int mode;
	public final Object target;
	/**
	 * The new phone number in mode 0, the new email in mode 1, and the key value in the other
	 * modes.
	 */
	public final String key;
	
	public RequestTask(int mode, Object target, String key) {
		this.mode = mode;
		this.target = target;
		this.key = key;
	}

	/**
	 * Every mode branch behaves the same. It splits on ':' and returns a pair only for exactly two
	 * tokens; empty tokens are skipped. "result:1" and "result::1" both give ("result","1"), while
	 * "result:imei:0", "result" and "" give null.
	 */
	public final KeyValue parseEntry(String entry) {
		switch (mode) {
			case 0: {
				var keyValue = (KeyValue) null;
				var tokenizer = new StringTokenizer(entry, ":");
				if (tokenizer.countTokens() == 2) {
					var str1 = tokenizer.nextToken();
					var str2 = tokenizer.nextToken();
					keyValue = new KeyValue(str1, str2);
				}
				return keyValue;
			}
			case 1: {
				var keyValue = (KeyValue) null;
				var tokenizer = new StringTokenizer(entry, ":");
				if (tokenizer.countTokens() == 2) {
					keyValue = new KeyValue(tokenizer.nextToken(), tokenizer.nextToken());
				}
				return keyValue;
			}
		}
		var keyValue = (KeyValue) null;
		var tokenizer = new StringTokenizer(entry, ":");
		if (tokenizer.countTokens() == 2) {
			keyValue = new KeyValue(tokenizer.nextToken(), tokenizer.nextToken());
		}
		return keyValue;
	}

	/**
	 * Splits on '\n' and keeps only the lines parseEntry accepts, so a reply with no valid pairs
	 * returns an empty list, which callers report as "-1". Blank lines are skipped, but a "\r\n"
	 * ending leaves '\r' in the value.
	 */
	public final ArrayList parseEntries(String entries) {
		switch (mode) {
			case 0: {
				var dataList = new ArrayList<KeyValue>();
				var tokenizer = new StringTokenizer(entries, "\n");
				while (tokenizer.hasMoreElements()) {
					var entry = parseEntry(tokenizer.nextToken());
					if (entry != null) {
						dataList.add(entry);
					}
				}
				return dataList;
			}
			case 1: {
				var dataList = new ArrayList<KeyValue>();
				var tokenizer = new StringTokenizer(entries, "\n");
				while (tokenizer.hasMoreElements()) {
					var entry = parseEntry(tokenizer.nextToken());
					if (entry != null) {
						dataList.add(entry);
					}
				}
				return dataList;
			}
		}
		var dataList = new ArrayList<KeyValue>();
		var tokenizer = new StringTokenizer(entries, "\n");
		while (tokenizer.hasMoreElements()) {
			var entry = parseEntry(tokenizer.nextToken());
			if (entry != null) {
				dataList.add(entry);
			}
		}
		return dataList;
	}

	/**
	 * Posts username, imei, key and api_version=1 as a form, then reports every "result" line and
	 * applies any "active" line to the account settings.
	 */
	private void sendKeyRequest() {
		try {
			DefaultHttpClient httpClient;
			HttpResponse response;
			CookieStore cookieStore = new BasicCookieStore();
			HttpContext httpContext = new BasicHttpContext();
			// The same context and cookie store serve both attempts, so cookies set by the first
			// request go out with the fallback request.
			httpContext.setAttribute(ClientContext.COOKIE_STORE, cookieStore);
			httpClient = new DefaultHttpClient();
			response = null;
	
			List pairs = new ArrayList();
			String username = Account.getSettings().getUsername();
			pairs.add(new BasicNameValuePair("username", username));
			AccountClickListener target2 = (AccountClickListener) this.target;
			target2.account.getApplicationContext();
			int i = AppUtils2.callCount;
			String imei = "";
			pairs.add(new BasicNameValuePair("imei", imei));
			String key = this.key;
			pairs.add(new BasicNameValuePair("key", key));
			pairs.add(new BasicNameValuePair("api_version", "1"));
	
			// The URL is decoded only while the static field is still null; later calls reuse it.
			if (ApiUrls.keyRequestUrl == null)
				ApiUrls.keyRequestUrl = AppUtils.decode("");
	
			HttpPost post = new HttpPost(AppUtils.serverUrl(target2.account, ApiUrls.keyRequestUrl));
			// The pairs are sent as a UTF-8 url-encoded form body.
			post.setEntity(new UrlEncodedFormEntity(pairs, "UTF-8"));
			post.setHeader("Content-Type", "application/x-www-form-urlencoded");
	
			try {
				// Any failure here is swallowed and leaves response null. Its status then counts
				// as 0, which sends the request on to the fallback URL.
				response = httpClient.execute(post, httpContext);
			} catch (Exception ex) {
			}
			int i2 = (response == null ? 0 : response.getStatusLine().getStatusCode());
			// fall back to the second address when the first one did not answer with 200
			if (i2 != 200) {
				if (ApiUrls.keyRequestFallbackUrl == null)
					ApiUrls.keyRequestFallbackUrl = AppUtils.decode("");
	
				post = new HttpPost(AppUtils.serverUrl(target2.account, ApiUrls.keyRequestFallbackUrl));
				post.setEntity(new UrlEncodedFormEntity(pairs, "UTF-8"));
				post.setHeader("Content-Type", "application/x-www-form-urlencoded");
				// The fallback call is not guarded. If it throws, the outer catch sends "-1".
				response = httpClient.execute(post, httpContext);
				i2 = response.getStatusLine().getStatusCode();
			}
			// A status other than 200 after both attempts is reported as "-1".
			if (i2 != 200) {
				Message message = new Message();
				Bundle bundle = new Bundle();
				bundle.putCharSequence("data", "-1");
				message.setData(bundle);
				AccountClickListener target3 = (AccountClickListener) this.target;
				target3.account.helper.sendMessage(message);
				return;
			}
	
			InputStream inputStream = response.getEntity().getContent();
			var content = AppUtils2.readStreamToString(inputStream);
	
			var entries = this.parseEntries(content);
			if (entries.isEmpty()) {
				Message message = new Message();
				Bundle bundle = new Bundle();
				bundle.putCharSequence("data", "-1");
				message.setData(bundle);
				AccountClickListener target4 = (AccountClickListener) this.target;
				target4.account.helper.sendMessage(message);
				return;
			}
			// Every entry is processed. Each "result" line sends its own message, so a reply with
			// two such lines delivers two messages.
			int i3 = 0;
			while (true) {
				if (i3 >= entries.size()) {
					break;
				}
				KeyValue keyValue = (KeyValue) entries.get(i3);
				String str1 = keyValue.getFirstValue();
				if ("result".equalsIgnoreCase(str1)) {
					String value = keyValue.getSecondValue();
					Message message = new Message();
					Bundle bundle2 = new Bundle();
					bundle2.putCharSequence("data", value);
					message.setData(bundle2);
					AccountClickListener target5 = (AccountClickListener) this.target;
					target5.account.helper.sendMessage(message);
				} else {
					str1 = keyValue.getFirstValue();
					// Keys match case-insensitively, but the value must be exactly "1". Then the
					// account is marked active and AppUtils2.runInBackground starts with the
					// application context; any other value marks it inactive.
					if ("active".equalsIgnoreCase(str1)) {
						String value = keyValue.getSecondValue();
						if (value.equals("1")) {
							Account.getSettings().setActive(true);
							AccountClickListener target6 = (AccountClickListener) this.target;
							Context context = target6.account.getApplicationContext();
							AppUtils2.runInBackground(context);
						} else {
							Account.getSettings().setActive(false);
						}
					}
				}
				i3++;
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IllegalStateException illegalStateException) {
			illegalStateException.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
			Message message = new Message();
			Bundle bundle = new Bundle();
			bundle.putCharSequence("data", "-1");
			message.setData(bundle);
			((AccountClickListener) this.target).account.helper.sendMessage(message);
		}
	}

	@Override
	public final void run() {
		switch (mode) {
			case 0: {
				try {
					// If encoding fails, params stays "" and the request is still sent with an
					// empty body; the failure is only logged.
					String params = "";
					CookieStore cookieStore = new BasicCookieStore();
					HttpContext httpContext = new BasicHttpContext();
					httpContext.setAttribute(ClientContext.COOKIE_STORE, cookieStore);

					try {
						StringBuilder builder = new StringBuilder();
						PhoneNumberChanger target = (PhoneNumberChanger) this.target;
						// The body is built by hand with each value URL-encoded, so a username of
						// "a b" is sent as "a+b". The new phone number travels in the "emei"
						// field.
						builder.append("username=")
								.append(URLEncoder.encode(target.prefs.getUsername(), "utf-8"))
								.append("&password=")
								.append(URLEncoder.encode(target.prefs.getPassword(""), "utf-8"))
								.append("&emei=")
								.append(URLEncoder.encode(this.key, "utf-8"))
								.append("&imei=");
						Context context = target.context;
						int i = AppUtils2.callCount;
						params = builder.append(URLEncoder.encode("", "utf-8")).append("&api_version=1").toString();
					} catch (UnsupportedEncodingException e) {
						AppUtils2.writeDebugLog(e.getLocalizedMessage());
					}

					if (ApiUrls.changePhoneUrl == null)
						ApiUrls.changePhoneUrl = AppUtils.decode("");

					// A null reply is reported as "-1".
					String response = AppUtils2.postVerifyRequest(((PhoneNumberChanger) this.target).context, ApiUrls.changePhoneUrl, params);
					if (response == null) {
						Message message = new Message();
						Bundle bundle4 = new Bundle();
						bundle4.putCharSequence("data", "-1");
						message.setData(bundle4);
						PhoneNumberChanger target3 = (PhoneNumberChanger) this.target;
						target3.listener.sendMessage(message);
						return;
					}

					// This reply is matched exactly, with or without one trailing newline, and
					// reported as "-2". It is checked before parsing because parseEntry would drop
					// a three-token line anyway.
					if (!response.equals("result:imei:0") && !response.equals("result:imei:0\n")) {
						var entries = this.parseEntries(response);
						if (entries.isEmpty()) {
							Message message = new Message();
							Bundle bundle2 = new Bundle();
							bundle2.putCharSequence("data", "-1");
							message.setData(bundle2);
							PhoneNumberChanger target5 = (PhoneNumberChanger) this.target;
							target5.listener.sendMessage(message);
							return;
						}
						boolean foundResult = false;
						int i = 0;
						// Each "result" line forwards its raw value. foundResult makes sure "-1"
						// is sent when the reply has pairs but none of them is "result".
						for (i = 0; i < entries.size(); i = i + 1) {
							KeyValue keyValue = (KeyValue) entries.get(i);
							String name = keyValue.getFirstValue();
							if ("result".equalsIgnoreCase(name)) {
								String value = keyValue.getSecondValue();
								Message message = new Message();
								Bundle bundle2 = new Bundle();
								bundle2.putCharSequence("data", value);
								String key = this.key;
								// Carries the requested number back so the listener can apply it
								// after a success.
								bundle2.putString("new_phone2", key);
								message.setData(bundle2);
								PhoneNumberChanger target2 = (PhoneNumberChanger) this.target;
								target2.listener.sendMessage(message);
								foundResult = true;
							}
						}
						if (foundResult == false) {
							Message message = new Message();
							Bundle bundle2 = new Bundle();
							bundle2.putCharSequence("data", "-1");
							message.setData(bundle2);
							PhoneNumberChanger target4 = (PhoneNumberChanger) this.target;
							target4.listener.sendMessage(message);
						}
					} else {
						Message message = new Message();
						Bundle bundle3 = new Bundle();
						bundle3.putCharSequence("data", "-2");
						message.setData(bundle3);
						PhoneNumberChanger target6 = (PhoneNumberChanger) this.target;
						target6.listener.sendMessage(message);
					}
				} catch (Exception e) {
					// Exceptions are only printed, so no message reaches the listener in that
					// case.
					e.printStackTrace();
				}
				break;
			}
			// Same flow as mode 0, but the key goes in the "email" field and result values are
			// mapped to fixed codes.
			case 1:
				try {
					String params = "";
					CookieStore cookieStore = new BasicCookieStore();
					HttpContext httpContext = new BasicHttpContext();
					httpContext.setAttribute(ClientContext.COOKIE_STORE, cookieStore);

					try {
						StringBuilder builder = new StringBuilder();
						PhoneNumberChanger target = (PhoneNumberChanger) this.target;
						builder.append("username=")
								.append(URLEncoder.encode(target.prefs.getUsername(), "utf-8"))
								.append("&password=")
								.append(URLEncoder.encode(target.prefs.getPassword(""), "utf-8"))
								.append("&email=")
								.append(URLEncoder.encode(this.key, "utf-8"))
								.append("&imei=");
						Context context = target.context;
						int i = AppUtils2.callCount;
						params = builder.append(URLEncoder.encode("", "utf-8")).append("&api_version=1").toString();
					} catch (UnsupportedEncodingException e) {
						AppUtils2.writeDebugLog(e.getLocalizedMessage());
					}

					if (ApiUrls.changeEmailUrl == null)
						ApiUrls.changeEmailUrl = AppUtils.decode("");

					String response = AppUtils2.postVerifyRequest(((PhoneNumberChanger) this.target).context, ApiUrls.changeEmailUrl, params);
					// Unlike mode 0 this path does not return; the else branch keeps the parsing
					// from running.
					if (response == null) {
						Message message = new Message();
						Bundle bundle5 = new Bundle();
						bundle5.putCharSequence("data", "-1");
						message.setData(bundle5);
						PhoneNumberChanger target = (PhoneNumberChanger) this.target;
						target.listener.sendMessage(message);
					} else {

						if (!response.equals("result:imei:0") && !response.equals("result:imei:0\n")) {
							var entries = this.parseEntries(response);
							if (entries.isEmpty()) {
								Message message = new Message();
								Bundle bundle2 = new Bundle();
								bundle2.putCharSequence("data", "-1");
								message.setData(bundle2);
								PhoneNumberChanger target5 = (PhoneNumberChanger) this.target;
								target5.listener.sendMessage(message);
								return;
							}

							boolean foundResult = false;
							int i = 0;
							for (i = 0; i < entries.size(); i = i + 1) {
								KeyValue keyValue = (KeyValue) entries.get(i);
								String name = keyValue.getFirstValue();
								if ("result".equalsIgnoreCase(name)) {
									String value = keyValue.getSecondValue();
									Message message = new Message();
									Bundle bundle2 = new Bundle();
									// "result:1" becomes data "2" together with the new email; any
									// other value, such as "result:0", becomes "0".
									if (value.equals("1")) {
										bundle2.putCharSequence("data", "2");
										String key = this.key;
										bundle2.putString("new_email", key);
									} else {
										bundle2.putCharSequence("data", "0");
									}
									message.setData(bundle2);
									PhoneNumberChanger target2 = (PhoneNumberChanger) this.target;
									target2.listener.sendMessage(message);
									foundResult = true;
								}
							}
							if (foundResult == false) {
								Message message = new Message();
								Bundle bundle2 = new Bundle();
								bundle2.putCharSequence("data", "-1");
								message.setData(bundle2);
								PhoneNumberChanger target4 = (PhoneNumberChanger) this.target;
								target4.listener.sendMessage(message);
							}
						} else {
							Message message = new Message();
							Bundle bundle3 = new Bundle();
							bundle3.putCharSequence("data", "-2");
							message.setData(bundle3);
							PhoneNumberChanger target = (PhoneNumberChanger) this.target;
							target.listener.sendMessage(message);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// Any mode other than 0 or 1 sends the key request.
			default:
				this.sendKeyRequest();
		}
	}
}
