package com.kwad.sdk.core.security;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import com.kwad.sdk.core.log.LogUtils;
import com.kwad.sdk.crash.utils.IoUtils;

import li.protect.strings.runtime.StringDecoder;

public final class CryptoUtils {

    /**
     * Resolved once, when the class loads, from a decoded charset name; aesDecrypt uses it to turn
     * a string key into bytes.
     */
    public static final Charset UTF_8 = Charset.forName(StringDecoder.decode(""));

    /**
     * Algorithm and transformation names are decoded on each call. Any failure, from a bad key to
     * bad padding, is logged and returned as an empty array, so callers see length 0 instead of an
     * exception.
     */
    public static byte[] aesCipher(byte[] key, byte[] data, int mode) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, StringDecoder.decode(""));
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
            cipher.init(mode, secretKeySpec);
            byte[] encrypt = cipher.doFinal(data);
            return encrypt;
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            return new byte[0];
        }
    }

    public static byte[] aesEncrypt(byte[] privateKey, byte[] data) {
        return aesCipher(privateKey, data, Cipher.ENCRYPT_MODE);
    }

    public static byte[] aesDecrypt(String privateKey, byte[] data) {
        return aesCipher(privateKey.getBytes(UTF_8), data, Cipher.DECRYPT_MODE);
    }

    public static void gzipCompressStream(InputStream in, OutputStream out) throws IOException {
        GZIPOutputStream gzipOutputStream = null;
        try {
            gzipOutputStream = new GZIPOutputStream(out);
            byte[] buf = new byte[1024];
            int len;
            // Copies until read returns -1, so 2500 input bytes are written as 1024, 1024 and 452
            // bytes.
            while ((len = in.read(buf, 0, buf.length)) != -1) {
                gzipOutputStream.write(buf, 0, len);
            }
            // finish writes out the remaining deflated data and the gzip trailer before the flush.
            // Closing the gzip stream below also closes out, but in is left open.
            gzipOutputStream.finish();
            gzipOutputStream.flush();
        } finally {
            IoUtils.closeQuietly(gzipOutputStream);
        }
    }

    public static void gzipDecompressStream(InputStream in, OutputStream out) throws IOException {
        GZIPInputStream gzipInputStream = null;
        try {
            // The constructor reads the gzip header straight away, so input that is not gzip fails
            // here with an IOException. Closing this stream later also closes in.
            gzipInputStream = new GZIPInputStream(in);
            byte[] buf = new byte[1024];
            int len;
            while ((len = gzipInputStream.read(buf, 0, buf.length)) != -1) {
                out.write(buf, 0, len);
            }
        } finally {
            IoUtils.closeQuietly(gzipInputStream);
        }
    }

    public static byte[] gzipCompress(byte[] data) throws IOException {
        ByteArrayInputStream in = null;
        ByteArrayOutputStream out = null;
        try {
            in = new ByteArrayInputStream(data);
            out = new ByteArrayOutputStream();
            gzipCompressStream(in, out);
            // out was already closed inside gzipCompressStream, but closing a
            // ByteArrayOutputStream has no effect, so its bytes can still be read. A null data
            // array fails when the input stream is built.
            byte[] result = out.toByteArray();
            out.flush();
            return result;
        } finally {
            IoUtils.closeQuietly(out);
            IoUtils.closeQuietly(in);
        }
    }

    public static byte[] gzipDecompress(byte[] data) throws IOException {
        ByteArrayInputStream in = null;
        ByteArrayOutputStream out = null;
        try {
            in = new ByteArrayInputStream(data);
            out = new ByteArrayOutputStream();
            gzipDecompressStream(in, out);
            byte[] result = out.toByteArray();
            out.flush();
            return result;
        } finally {
            IoUtils.closeQuietly(out);
            IoUtils.closeQuietly(in);
        }
    }
}
