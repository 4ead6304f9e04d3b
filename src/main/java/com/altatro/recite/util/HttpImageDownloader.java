package com.altatro.recite.util;

import android.content.Context;

import com.c.a.b.d.a;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpImageDownloader extends a
{
	private HttpImageDownloader(Context context)
	{
		super(context);
	}
	
	
	private HttpImageDownloader(Context context,int connectionTimeOut,int readTimeOut)
	{
		super(context,connectionTimeOut,readTimeOut);
	}


	@Override
	protected InputStream a(String imageUri) throws IOException
	{
		URL url = new URL(imageUri);
		HttpURLConnection conn =  (HttpURLConnection) url.openConnection();
		conn.setConnectTimeout(h);
        conn.setReadTimeout(i);

        conn.connect();

        // follow 302 redirects manually
        int code = conn.getResponseCode();
        // HttpURLConnection does not follow redirects between http and https, so a 302 can still
        // arrive here. Each hop repeats the same setup. Other 3xx codes are read as the final
        // response.
        while(code == 302) {

            String location = conn.getHeaderField("Location");
            url = new URL(location);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(h);
            conn.setReadTimeout(i);
            conn.connect();
        	code = conn.getResponseCode();
        }
         // The buffer is 32 × 1024 = 32768 bytes. getContentLength gives -1 when the server sends
         // no length.
         return new com.c.a.b.a.a_2(new BufferedInputStream(conn.getInputStream(),32 * 1024), conn.getContentLength());
	}

}
