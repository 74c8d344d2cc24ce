/*
 * Rebuilds the local code table: saveCodeChart downloads a zip into the app's files directory,
 * unpacks it, reads the JSON inside, turns each row into a RealTimeComplement and replaces
 * ComplementStore's contents with the result. The JSON holds a header list of field names plus
 * rows of values, and CommUtil.getItemData matches each name to its column. deleteSingleFile and
 * readJsonData are the file helpers this flow uses, and they also work on their own.
 */
package com.selrobex.sdk.message.utils;

import android.text.TextUtils;

import com.selrobex.sdk.message.Logger;
import com.selrobex.sdk.message.YRMarket;
import com.selrobex.sdk.message.client.YRMarketConfig;
import com.selrobex.sdk.message.download.DownloadRequestBuilder;
import com.selrobex.sdk.message.entity.RealTimeComplement;
import com.selrobex.sdk.message.entity.RealTimeTemplate;
import com.selrobex.sdk.level2.json.JsonFormat;
import com.selrobex.sdk.message.json.TypeCapture;
import com.selrobex.sdk.message.save.ComplementStore;
import com.market.sdk.tcp.server.protocol.QuoteConstants;
import com.market.sdk.tcp.utils.ZipUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件操作类
 *
 */
public class FileUtils {

    /**
     * 删除单个文件
     *
     * @param filePath 被删除文件的文件名
     * @return 文件删除成功返回true，否则返回false
     */
    public static boolean deleteSingleFile(String filePath) {
        // Returns false when the path is missing or names a directory, and also when delete itself
        // fails.
        boolean result = false;

        File file = new File(filePath);
        // 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
        if (file.exists() && file.isFile()) {
            result = file.delete();
        }

        return result;
    }

    public static String readJsonData(String filePath) {

        StringBuffer sb = new StringBuffer();

        BufferedReader bf = null;
        try {

            // Lines are joined with their line breaks dropped, which is harmless for JSON. On an
            // IOException the text read so far is returned, or an empty string if the file could
            // not be opened.
            bf = new BufferedReader(new InputStreamReader(new FileInputStream(filePath), "UTF-8"));


            String line;
            while ((line = bf.readLine()) != null) {
                sb.append(line);
            }
            bf.close();
        } catch (IOException e) {
            e.getStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException ignored) {
                }
            }
        }

        return sb.toString();
    }

    public static boolean saveCodeChart(Logger aLogger, int taskCode) {
        aLogger.d("saveCodeChart start type = " + taskCode);
        boolean result = false;
        // Needs the market singleton to already hold an Android Context; taskCode appears only in
        // the log lines.
        String assetsPath = YRMarket.getInstance().getCtx().getFilesDir().getAbsolutePath();

        // Downloads into the app's files directory, replacing any earlier zip. If the download
        // fails, nothing else runs and the result is false.
        // The quote hosts' setting (market.quote.http.host, see QuoteConstants) replaces the host when set.
        String host = System.getProperty(QuoteConstants.PROP_HOST);
        String codeUrl = host == null || host.trim().length() == 0 ? "https://api.vendor.example/static/codeinfo_v2.zip"
                : QuoteConstants.host() + "static/codeinfo_v2.zip";
        if (DownloadRequestBuilder.with(codeUrl).create().savePath(assetsPath).fileName("codeInfo.zip").overwrite(true).download()) {

            try {

                // The zip must unpack to codeinfo_v2.json; if that file is absent, or the text or
                // the JSON formatter is missing, nothing is stored and the result stays false.
                ZipUtils.UnZipFolder(assetsPath + "/codeInfo.zip", assetsPath);

                File file = new File(assetsPath + "/codeinfo_v2.json");


                if (file.exists()) {

                    String jsonCodeInfo = FileUtils.readJsonData(file.getAbsolutePath());

                    if (!TextUtils.isEmpty(jsonCodeInfo)) {

                        JsonFormat jsonFormat = YRMarketConfig.instance.getJsonFormat();

                        if (jsonFormat != null) {

                            List<RealTimeComplement> complementList = new ArrayList<>();
                            // getFields holds the column names and getData holds the rows, each
                            // row a list of values in the same order.
                            RealTimeTemplate lngTemplate = (RealTimeTemplate) jsonFormat.fromJson(jsonCodeInfo, new TypeCapture<RealTimeTemplate>() {
                            }.getType());

                            if (lngTemplate != null && Utils.isNotEmpty(lngTemplate.getData())) {
                                for (List item : lngTemplate.getData()) {
                                    if (Utils.isNotEmpty(item)) {
                                        RealTimeComplement complement = new RealTimeComplement();
                                        // Text columns go through "" + value, so a missing column
                                        // becomes the string "null". Numeric columns other than
                                        // mfLtag are cast to Double and unboxed, so a missing one
                                        // throws, and the outer catch abandons the whole import
                                        // before the store is touched. mCodeType is stored as the
                                        // decimal text of its integer part, so 4353.0 becomes
                                        // "4353".
                                        complement.setmCode("" + CommUtil.getItemData(lngTemplate.getFields(), item, "mCode"));
                                        complement.setmCode2("" + CommUtil.getItemData(lngTemplate.getFields(), item, "mCode2"));
                                        complement.setDownPrice(((Double) CommUtil.getItemData(lngTemplate.getFields(), item, "downPrice")).floatValue());
                                        complement.setUpPrice(((Double) CommUtil.getItemData(lngTemplate.getFields(), item, "upPrice")).floatValue());
                                        complement.setmCodeName("" + CommUtil.getItemData(lngTemplate.getFields(), item, "mCodeName"));
                                        complement.setmCodeType("" + ((Double) CommUtil.getItemData(lngTemplate.getFields(), item, "mCodeType")).intValue());
                                        complement.setPreClose(((Double) CommUtil.getItemData(lngTemplate.getFields(), item, "preClose")).floatValue());
                                        complement.setMfLtag(((Double) CommUtil.getItemData(lngTemplate.getFields(), item, "mfLtag")));
                                        complement.setMl5DayVol(((Double) CommUtil.getItemData(lngTemplate.getFields(), item, "ml5DayVol")).longValue());
                                        complement.setBlockName("" + CommUtil.getItemData(lngTemplate.getFields(), item, "blockName"));
                                        complementList.add(complement);
                                    }
                                }
                            }

                            if (Utils.isNotEmpty(complementList)) {
                                // The store is cleared only once at least one row has converted,
                                // so an empty result leaves the old data in place; the extracted
                                // JSON is deleted only after saveAll reports success.
                                ComplementStore.getInstance().clear();
                                result = ComplementStore.getInstance().saveAll(complementList);
                                if (result) {
                                    FileUtils.deleteSingleFile(file.getAbsolutePath());
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Unzip, parse and cast failures land here; they are logged, and the method
                // returns false unless saveAll already succeeded.
                e.printStackTrace();
                aLogger.d("saveCodeChart error %s", e.getMessage());
            }
        }
        aLogger.d("saveCodeChart end type = " + taskCode);
        return result;
    }
}
