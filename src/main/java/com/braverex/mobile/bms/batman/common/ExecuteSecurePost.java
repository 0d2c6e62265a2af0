/*
 * Sends a form-encoded body to an HTTPS URL on an AsyncTask background thread and gathers the
 * reply as text. doInBackground takes the URL and body as its first two arguments and passes them
 * to executeHttpsPost. It stores the returned text in the result field, which getResult exposes to
 * whoever holds the task. Every failure returns an empty string instead of throwing, so a failed
 * request and a reply with no lines look the same. onCancelled and onPostExecute only defer to
 * AsyncTask.
 */
package com.braverex.mobile.bms.batman.common;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;

import com.braverex.mobile.bms.batman.common.logging.Logger;
import com.braverex.mobile.bms.batman.common.logging.LoggerFactory;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/**
 * Create operation related communications to Server use POST method
 */
public class ExecuteSecurePost extends AsyncTask<String, Integer, String> {

    private static final Logger LOGGER = LoggerFactory.getLogger(ExecuteSecurePost.class.getSimpleName());
    /**
     * Stays null until executeHttpsPost completes without error or doInBackground assigns its
     * return value. The catch branches return before the success-path assignment, so a direct call
     * that fails leaves any earlier value in place.
     */
    private String result;

    /**
     * Send a https post request to server
     * @param connection the connection string address
     * @param opString the parameter for post method
     * @return the response data from server, or an empty string on error
     */
    public String executeHttpsPost(String connection, String opString) {
    	HttpsURLConnection httpspost = null;
    	StringBuilder response = new StringBuilder();
        try {
            URL url = new URL(connection);
            httpspost = (HttpsURLConnection) url.openConnection();
            // Initialising with null key managers, null trust managers and a new SecureRandom
            // makes the context use the platform default managers.
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, null, new SecureRandom());
            httpspost.setSSLSocketFactory(sc.getSocketFactory());
            httpspost.setDoOutput(true);
            // The declared length is the byte count in the platform default charset, the same
            // encoding the write below uses. If the two disagreed, the stream would reject the
            // write or the request would be cut short.
            httpspost.setFixedLengthStreamingMode(opString.getBytes().length);
            httpspost.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            httpspost.setRequestProperty("Content-Language", "en-US");

            httpspost.setRequestMethod("POST");
            httpspost.setUseCaches(false);
            httpspost.setDoInput(true);
            httpspost.setConnectTimeout(60000);

            OutputStream out = new BufferedOutputStream(httpspost.getOutputStream());

            out.write(opString.getBytes());
            out.flush();
            // Closing the output finishes the request body, which must happen before
            // getInputStream sends the request and reads the reply.
            out.close();
            BufferedInputStream in = new BufferedInputStream(httpspost.getInputStream());
            BufferedReader r = new BufferedReader(new InputStreamReader(in));
            String line;
            // readLine drops each line terminator and a "\n" is appended in its place. A reply of
            // "ok\r\ndone" becomes "ok\ndone\n", so any non-empty reply ends with a newline.
            while ((line = r.readLine()) != null) {
                response.append(line);
                response.append("\n");
            }
            r.close();
        } catch (MalformedURLException e) {
            LOGGER.error("Error while uploading", e);
            return "";
        } catch (IOException e) {
            LOGGER.error("Error while uploading", e);
            return "";
        } catch (NoSuchAlgorithmException e) {
            LOGGER.error("Error while uploading", e);
            return "";
        } catch (KeyManagementException e) {
            LOGGER.error("Error while uploading", e);
            return "";
        } catch (Exception e) {
            LOGGER.error("Error while uploading", e);
            return "";
        } finally {
            // The finally block runs on the success path and after each early return in the catch
            // blocks, so the connection is released in every case.
            if (httpspost != null) {
                httpspost.disconnect();
            }
        }
        result = response.toString();
        return response.toString();
    }

    @Override
    public String doInBackground(String... strings) {
       // strings[0] is the URL and strings[1] is the body; passing fewer than two arguments throws
       // on the background thread.
       result = executeHttpsPost(strings[0], strings[1]);
       return result;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void onCancelled(String s) {
        super.onCancelled(s);
    }

    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);
    }

    public String getResult(){
        return result;
    }
}
