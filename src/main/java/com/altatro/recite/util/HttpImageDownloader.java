/*
 * Opens image streams for Universal Image Loader over HttpURLConnection and follows 302 responses
 * itself before reading the body. Each hop applies the connect and read timeouts inherited from
 * BaseImageDownloader. The stream it returns is buffered and carries the response's declared
 * length.
 */
package com.altatro.recite.util;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpImageDownloader extends BaseImageDownloader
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
	protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException
	{
		URL url = new URL(imageUri);
		HttpURLConnection conn =  (HttpURLConnection) url.openConnection();
		conn.setConnectTimeout(connectTimeout);
        conn.setReadTimeout(readTimeout);

        conn.connect();

        // follow 302 redirects manually
        int code = conn.getResponseCode();
        // Only status 302 loops; any other code falls through to getInputStream, which throws
        // IOException for error statuses. Each hop disconnects the old connection before opening
        // the Location target.
        while(code == 302) {

            String location = conn.getHeaderField("Location");
            conn.disconnect();
            url = new URL(location);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(connectTimeout);
            conn.setReadTimeout(readTimeout);
            conn.connect();
        	code = conn.getResponseCode();
        }
         // 32 * 1024 gives a 32 KB buffer; getContentLength() is -1 when the server sends no
         // length.
         return new com.nostra13.universalimageloader.core.assist.ContentLengthInputStream(new BufferedInputStream(conn.getInputStream(),32 * 1024), conn.getContentLength());
	}

}
