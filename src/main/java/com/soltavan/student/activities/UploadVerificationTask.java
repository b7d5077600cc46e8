/*
 * Uploads the real-name verification form as a multipart POST and reports the outcome to
 * RealNameAuthenticationActivity's handler. It reads the image path, student id and form fields
 * from the activity and sends them. The reply is parsed with JsonParser and its key is posted as
 * the message code, or 107 is posted on an IOException. The request blocks, so the task has to run
 * off the main thread.
 */
package com.soltavan.student.activities;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import com.soltavan.student.util.JsonParser;

class UploadVerificationTask implements Runnable {
    UploadVerificationTask(RealNameAuthenticationActivity activity) {
        super();
        this.activity = activity;
    }

    public void run() {
        // A new client is created for each run, and its connection manager is shut down at the
        // end.
        HttpClient httpclient = new DefaultHttpClient();
        httpclient.getParams().setParameter("http.protocol.version", HttpVersion.HTTP_1_1);
        HttpPost httppost = new HttpPost("https://appservice.example/index.php/Home/Student/vertify");
        MultipartEntity entity = new MultipartEntity();
        try {
            // imageFile is set on the activity as a side effect, before it is attached as the
            // picture part.
            activity.imageFile = new File(activity.imagePath);
            entity.addPart("picture", new FileBody(activity.imageFile));
            entity.addPart("id", new StringBody(activity.session.getStudentId()));
            // Only the name part is given UTF-8 explicitly; the other text parts use StringBody's
            // default charset.
            entity.addPart("name", new StringBody(activity.nameEdit.getText().toString(), Charset.forName("UTF-8")));
            entity.addPart("register_date", new StringBody(activity.yearText.getText().toString()));
            entity.addPart("phone_number", new StringBody(activity.phoneEdit.getText().toString()));
            entity.addPart("id_number", new StringBody(activity.idCardEdit.getText().toString()));
            httppost.setEntity(entity);
            HttpResponse response = httpclient.execute(httppost);
            HttpEntity resEntity = response.getEntity();
            // With no response entity, no message is posted, so the handler receives neither a
            // result code nor 107.
            if (resEntity != null) {
                String responseStr = EntityUtils.toString(resEntity);
                Log.e("RealNameActivity", responseStr + " ");
                JsonParser parser = new JsonParser(responseStr);
                // The parsed key becomes the message code, and RealNameHandler handles 0 and 1 as
                // upload results.
                activity.handler.sendEmptyMessage(parser.getKey());
            }
        } catch(IOException e) {
            e.printStackTrace();
            // Any IO failure, whether while sending the photo or reading the reply, is reported as
            // 107.
            activity.handler.sendEmptyMessage(107);
        }
        // Reached after both the success path and the IOException path, releasing the client's
        // connections.
        httpclient.getConnectionManager().shutdown();
    }

    final RealNameAuthenticationActivity activity;
}
