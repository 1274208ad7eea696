package com.dalralin.bleled.util.arch.network;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okio.ByteString;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit clients and encodes the request/response payloads.
 *
 * Payload encoding (both ways): JSON text, UTF-8 bytes, XOR with a keystream, Base64.
 * The keystream is the concatenation of SHA-256(SHA-256(key) || counter), counter a 4-byte
 * big-endian block number starting at 0, one 32-byte block per 32 bytes of payload.
 *
 * The Java system property {@value #PROP_API_BASE} (e.g. "http://127.0.0.1:8080"), when set,
 * replaces the scheme, host and port of every base URL; the path stays.
 */
public class RetrofitHelper {

    public static final String PROP_API_BASE = "bleled.api.base";

    public static Retrofit createRetrofit(String baseUrl, LiveDataCallAdapterFactory callAdapterFactory) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(resolveBaseUrl(baseUrl))
                .client(client)
                // scalars first: String bodies and parts go as plain text, not as JSON strings
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(callAdapterFactory)
                .build();
    }

    private static HttpUrl resolveBaseUrl(String baseUrl) {
        HttpUrl url = HttpUrl.get(baseUrl);
        String override = System.getProperty(PROP_API_BASE);
        if (override == null || override.isEmpty())
            return url;
        HttpUrl host = HttpUrl.get(override);
        return url.newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).build();
    }

    public static String encryptParams(String key, HashMap<String, String> params) {
        return encrypt(key, new Gson().toJson(params));
    }

    /**
     * Encodes any text, e.g. a JSON answer; {@link #decrypt} reverses it.
     */
    public static String encrypt(String key, String text) {
        byte[] plain = text.getBytes(StandardCharsets.UTF_8);
        return ByteString.of(xor(key, plain)).base64();
    }

    /**
     * Returns null when the text is not Base64.
     */
    public static String decrypt(String key, String secret) {
        if (secret == null)
            return null;
        ByteString bytes = ByteString.decodeBase64(secret.trim());
        if (bytes == null)
            return null;
        return new String(xor(key, bytes.toByteArray()), StandardCharsets.UTF_8);
    }

    private static byte[] xor(String key, byte[] input) {
        MessageDigest sha;
        try {
            sha = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        byte[] seed = sha.digest(key.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[input.length];
        byte[] block = null;
        for (int i = 0; i < input.length; i++) {
            if (i % 32 == 0) {
                int n = i / 32;
                sha.update(seed);
                sha.update(new byte[]{(byte) (n >>> 24), (byte) (n >>> 16), (byte) (n >>> 8), (byte) n});
                block = sha.digest();
            }
            out[i] = (byte) (input[i] ^ block[i % 32]);
        }
        return out;
    }
}
