/*
 * Sends an InputStream as an OkHttp request body typed application/octet-stream, copying it into
 * the sink in chunks as the request is written.
 */
package com.syratec.email.util;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class StreamingRequestBody extends RequestBody {

    private InputStream inputStream;
    @SuppressWarnings("squid:S1192")
    private static final MediaType APPLICATION_OCTET_STREAM = MediaType.get("application/octet-stream");

    public StreamingRequestBody(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    @Override
    public MediaType contentType() {
        return APPLICATION_OCTET_STREAM;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Closing the Okio source also closes the wrapped stream, so an instance can be written
        // only once. contentLength is not overridden, so the length is unknown to OkHttp.
        try (Source source = Okio.source(inputStream)) {
            sink.writeAll(source);
        }
    }
}
