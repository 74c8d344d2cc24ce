/*
 * Refreshes the locally stored code list. saveCodeChart downloads a zip into the app's files
 * directory and unzips it. It then reads the JSON file chosen by MarketConfig type, builds one
 * RealTimeComplement per row by looking up named columns through CommUtil.getItemData, and
 * replaces the SpUtil table with the result. readJsonData and deleteSingleFile are the file steps
 * it relies on. The table is cleared before the insert, and the JSON file is removed only after
 * the insert succeeds.
 */
package com.market.sdk.tcp.utils;

import android.text.TextUtils;

import com.market.sdk.tcp.Logger;
import com.market.sdk.tcp.MarketManager;
import com.market.sdk.tcp.client.MarketConfig;
import com.market.sdk.tcp.entity.RealTimeComplement;
import com.selrobex.sdk.message.entity.RealTimeTemplate;
import com.market.sdk.tcp.http.HttpUtils;
import com.selrobex.sdk.level2.json.JsonFormat;
import com.market.sdk.tcp.json.TypeReference;
import com.market.sdk.tcp.server.protocol.QuoteConstants;
import com.market.sdk.tcp.storage.SpUtil;
import com.selrobex.sdk.message.utils.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {
    /**
     * Reads the file as UTF-8 and joins its lines with no separators. An IOException, including a
     * missing file, is caught rather than rethrown, so the caller gets whatever was read, possibly
     * an empty string.
     */
    public static String readJsonData(String path) throws IOException {
        StringBuffer result = new StringBuffer();
        String line = "";
        FileInputStream in = null;
        try {
            in = new FileInputStream(path);
            InputStreamReader inputStreamReader = new InputStreamReader(in, "UTF-8");
            BufferedReader reader = new BufferedReader(inputStreamReader);
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }
            reader.close();
        } catch (IOException e) {
            e.getStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }

        return result.toString();
    }

    /**
     * Returns false when the path does not exist or names a directory, without touching it.
     */
    public static boolean deleteSingleFile(String filePath) {
        File file = new File(filePath);
        // 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
        if (file.exists() && file.isFile()) {
            return file.delete();
        }
        return false;
    }

    /**
     * @param logger
     * @param type   仅用于日志输出
     */
    public static boolean saveCodeChart(Logger logger, int type) {
        logger.d("saveCodeChart start type = " + type);
        boolean isSuccess = false;
        String path = MarketManager.getInstance().getCtx().getFilesDir().getAbsolutePath();

        //把文件下载下来
        if (HttpUtils.request(QuoteConstants.getCodeJson())
                .download()
                .targetPath(path)
                .targetName("codeInfo.zip")
                .breakpoint(true).downloadInOneUnit()) {
            try {
                //解压压缩包
                ZipUtils.UnZipFolder(path + "/codeInfo.zip", path);
                //读取文件内容
                File file = new File(path + "/" + (MarketConfig.instance.getType() == 1 ? "codeinfo.json" : "newcodeinfo.json"));
                if (file.exists()) {
                    String json = readJsonData(file.getAbsolutePath());
                    if (!TextUtils.isEmpty(json)) {
                        //解析文件 注意里面的数值都是 double 类型
                        JsonFormat jsonFormat = MarketConfig.instance.getJsonFormat();
                        // Without a configured JsonFormat nothing is parsed or stored, and the
                        // result stays false.
                        if (jsonFormat != null) {
                            RealTimeTemplate codeInfoTem = jsonFormat.fromJson(json, new TypeReference<RealTimeTemplate>() {
                            }.getType());
                            List<RealTimeComplement> realTimeComplements = new ArrayList<>();
                            if (codeInfoTem != null
                                    && Utils.isNotEmpty(codeInfoTem.getData())) {

                                // Each non-empty row is read by column name through the template's
                                // field list, so column order in the file does not matter.
                                for (List temp : codeInfoTem.getData()) {
                                    if (Utils.isNotEmpty(temp)) {
                                        RealTimeComplement realTimeComplement = new RealTimeComplement();
                                        // A missing text column comes back as null, and "" + null
                                        // stores the text "null".
                                        realTimeComplement.setmCode("" + CommUtil.getItemData(codeInfoTem.getFields(), temp, "mCode"));
                                        realTimeComplement.setmCode2("" + CommUtil.getItemData(codeInfoTem.getFields(), temp, "mCode2"));
                                        // A missing numeric column gives null, and unboxing it
                                        // throws, which the outer catch turns into a failed save
                                        // for the whole file.
                                        realTimeComplement.setDownPrice(
                                                ((Double) CommUtil.getItemData(codeInfoTem.getFields(), temp, "downPrice")).floatValue()
                                        );
                                        realTimeComplement.setUpPrice((
                                                (Double) CommUtil.getItemData(codeInfoTem.getFields(), temp, "upPrice")).floatValue()
                                        );

                                        realTimeComplement.setmCodeName("" + CommUtil.getItemData(codeInfoTem.getFields(), temp, "mCodeName"));
                                        // The code type is stored as the text of its integer part,
                                        // so 12.0 becomes "12", matching the String.valueOf
                                        // comparison in CommUtil.settingNeedCalc.
                                        realTimeComplement.setmCodeType("" + ((Double) CommUtil.getItemData(codeInfoTem.getFields(), temp, "mCodeType")).intValue());
                                        realTimeComplement.setPreClose(
                                                ((Double) CommUtil.getItemData(codeInfoTem.getFields(), temp, "preClose")).floatValue()
                                        );
                                        realTimeComplement
                                                .setMfLtag((Double) CommUtil.getItemData(codeInfoTem.getFields(), temp, "mfLtag"));

                                        realTimeComplement
                                                .setMl5DayVol(((Double) CommUtil.getItemData(codeInfoTem.getFields(), temp, "ml5DayVol")).longValue()
                                                );
                                        realTimeComplement.setBlockName("" + CommUtil.getItemData(codeInfoTem.getFields(), temp, "blockName"));
                                        realTimeComplement
                                                .setBlockLevel((Double) CommUtil.getItemData(codeInfoTem.getFields(), temp, "blockLevel")
                                                );
                                        realTimeComplements.add(realTimeComplement);
                                    }
                                }
                            }
                            //插入数据库
                            if (Utils.isNotEmpty(realTimeComplements)) {
                                // Runs only when at least one row was built, so an empty file
                                // leaves the stored table as it was; clearing first leaves the
                                // table holding only this download.
                                SpUtil.getInstance().deleteTable();
                                isSuccess = SpUtil.getInstance().insertAll(realTimeComplements);
                                if (isSuccess) {
                                    //删除文件
                                    deleteSingleFile(file.getAbsolutePath());
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception from unzip, parsing or storage ends up here, and the method
                // returns false.
                logger.d("saveCodeChart error %s", e.getMessage());
            }
        }
        logger.d("saveCodeChart end type = " + type + " isSuccess = " + isSuccess);
        return isSuccess;
    }

}
