/*
 * Every HTTPS request goes through handle, which picks the form by path. A /pg/ path gets
 * paymentPage's HTML. An .asmx/ path takes the method from the path and sRequest from the form
 * body. Anything else must be a SOAP body whose first element names the method; if it lacks either
 * part it gets a 400. answer parses the MRREQ tags with fields, serves Login and ForgotPassword
 * before the SMS PIN check and sends every other method to its handler. Each handler replies with
 * STCODE "0" from ok or "1" from fail, and the DMR login also uses 2, 3 and 4. NPP_ requests are
 * renamed into the DMRCMN field names by nppFields, so the DMRCMN handlers serve them under SPTP
 * "NPP". All state lives in memory (the data file is only read), and answer is synchronized, so
 * the four pool threads run handlers one at a time. A handler exception gives a 500.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The small working replacement of the app's .asmx server: members, balances, operators, news, banners and
 * states from data.json, kept in memory while it runs, and each method the app calls answered from them.
 * It speaks both forms the app uses: a form POST of sRequest to service.asmx/METHOD, and a SOAP 1.2
 * envelope whose operation is METHOD; both carry an MRREQ request and get back MRRESP JSON inside XML.
 * Text messages it would send (OTP, passwords) are written to the SMS outbox file instead.
 */
public class StubServer {
    private static final Pattern SOAP_METHOD = Pattern.compile("<soap12:Body>\\s*<(\\w+)");
    private static final Pattern SOAP_REQUEST = Pattern.compile("<sRequest>(.*?)</sRequest>", Pattern.DOTALL);

    private final JSONObject data;
    private final String smsOutbox;
    private final Map<String, String> pendingOtp = new HashMap<>();
    private final Map<String, Integer> callsMade = new HashMap<>();
    private final JSONArray transactions = new JSONArray();
    private final JSONArray ledger = new JSONArray();
    private final JSONArray topups;
    private final JSONArray complaints;
    private final JSONArray matm = new JSONArray();
    private final Map<String, JSONObject> pendingMatm = new HashMap<>();
    private final Map<String, JSONObject> orders = new HashMap<>();
    private final Map<String, JSONObject> pendingBeneficiaries = new HashMap<>();
    private final JSONArray scanPayments = new JSONArray();
    private final Map<String, String> dmrKycBeforeEnrol = new HashMap<>();
    private int trnNo = 100000;
    private final Random random = new Random();
    private int loginLogId = 1000;
    private HttpsServer server;

    public StubServer(String dataFile, String smsOutbox) throws Exception {
        this.data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        this.smsOutbox = smsOutbox;
        this.topups = data.getJSONArray("topups");
        this.complaints = data.getJSONArray("complaints");
    }

    /** Serves HTTPS on 127.0.0.1 at the port, with the key in the keystore (password = storePassword). */
    public void start(int port, String keystore, String storePassword) throws Exception {
        KeyStore ks = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, storePassword.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, storePassword.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        // Sets up the JDK's TLS tables now, before Robolectric puts Conscrypt first among the providers,
        // whose curve parameters those tables cannot take.
        ssl.createSSLEngine();
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String path = exchange.getRequestURI().getPath();
        int slash = path.toLowerCase().indexOf(".asmx/");
        String reply;
        try {
            if (path.contains("/pg/")) {
                reply = paymentPage(path.substring(path.indexOf("/pg/") + 4), exchange.getRequestURI().getQuery());
            } else if (slash >= 0) {
                String method = path.substring(slash + 6);
                String mrreq = "";
                for (String pair : body.split("&")) {
                    if (pair.startsWith("sRequest=")) {
                        mrreq = URLDecoder.decode(pair.substring(9), StandardCharsets.UTF_8);
                    }
                }
                reply = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<string xmlns=\"http://tempuri.org/\">"
                        + xml(answer(method, mrreq).toString()) + "</string>";
            } else {
                Matcher m = SOAP_METHOD.matcher(body);
                Matcher r = SOAP_REQUEST.matcher(body);
                if (!m.find() || !r.find()) {
                    send(exchange, 400, "bad request");
                    return;
                }
                String method = m.group(1);
                reply = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\">"
                        + "<soap:Body><" + method + "Response xmlns=\"http://tempuri.org/\"><" + method + "Result>"
                        + xml(answer(method, unxml(r.group(1))).toString()) + "</" + method + "Result></" + method
                        + "Response></soap:Body></soap:Envelope>";
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "server error");
            return;
        }
        send(exchange, 200, reply);
    }

    private static void send(HttpExchange exchange, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The MRRESP for one request. */
    synchronized JSONObject answer(String method, String mrreq) throws Exception {
        Map<String, String> req = fields(mrreq);
        switch (method) {
            case "Login":
                return login(req);
            case "ForgotPassword":
                return forgotPassword(req);
            default:
                break;
        }
        if (method.startsWith("NPP_") || method.startsWith("NTD_")) {
            nppFields(req);
        }
        JSONObject member = member(req.get("MOBILENO"));
        if (member == null || !member.getString("SMSPWD").equals(req.get("SMSPWD"))) {
            return fail("Invalid member or SMS PIN");
        }
        switch (method) {
            case "ValidateOTP":
                return validateOtp(member, req);
            case "GetServiceList":
                return ok(operators());
            case "GetMemberList":
                return memberList(member);
            case "GetNewsList":
                return newsList();
            case "GetBannerImageLink":
                return banners();
            case "GetStateList":
                return ok(data.getJSONArray("states"));
            case "GetBankDetails":
                return ok(data.getJSONArray("banks"));
            case "GetClickToCallCounter":
            case "ClickToCallRequest":
                return clickToCall(member, method.equals("ClickToCallRequest"));
            case "ChangePassword":
                return change(member, "PASSWORD", req.get("OLDPWD"), req.get("NEWPWD"), req.get("SMSPIN"), "Password changed");
            case "ChangeMobileNo":
                return change(member, "MOBNO", req.get("OLDMOBILENO"), req.get("NEWMOBILENO"), req.get("SMSPIN"),
                        "Mobile number changed; use it to log in");
            case "ChangeSMSPin":
                return change(member, "SMSPWD", req.get("OLDSMSPIN"), req.get("NEWSMSPIN"), member.getString("SMSPWD"),
                        "SMS PIN changed");
            case "UpdateProfile":
                return updateProfile(member, req);
            case "Recharge":
                return recharge(member, req, "1");
            case "DTHRecharge":
                return recharge(member, req, "2");
            case "PostpaidPayment":
            case "BillPayment":
                return recharge(member, req, null);
            case "BillFetch":
                return billFetch(req);
            case "GetDTHActivationDetails":
                return ok(data.getJSONObject("dthActivation"));
            case "GetDTHOffers":
                return dthOffers(req);
            case "DTHActivation":
                return dthActivation(member, req);
            case "GetPlans":
            case "GetROffer":
                return offers(method.equals("GetPlans") ? "plans" : "roffers", req.get("OPCODE"));
            case "DTHOperatorCheck":
            case "GetDTHInfo_Dynamic":
            case "GetDTHRefresh":
                return dth(method, req);
            case "GetLastRecharge":
                return lastRecharges(member);
            case "ComplaintRegister":
                return complaint(member, req);
            case "GetComplaintStatus":
                return rowsOf(complaints, "MEMBERID", member.getString("MEMBERID"), "No complaint yet");
            case "GetTransactionReport":
                return transactionReport(member, req);
            case "GetTransactionStatus":
                return transactionStatus(member, req);
            case "GetTopupReceiveList":
                return topupReceiveList(member, req);
            case "GetMemberOutstanding":
                return memberOutstanding(member, "2".equals(req.get("TYPE")) ? "DMROS" : "OS");
            case "GetMyLedger":
            case "GetMemberLedger":
                return ledger(member, req, method.equals("GetMemberLedger"));
            case "GetEarningReport":
                return earningReport(member, req);
            case "GetDiscountMatrix":
                return discountMatrix(member);
            case "GetOfflineServicesReport":
                return offlineServices(member, req);
            case "GetSchemeList":
                return ok(data.getJSONArray("schemes"));
            case "MemberRegistration":
                return registration(member, req);
            case "TopupTransfer":
                return topupTransfer(member, req);
            case "MemberDebit":
                return memberDebit(member, req);
            case "TopupRequest":
                return topupRequest(member, req);
            case "GetTopupRequestList":
                return topupRequestList(member);
            case "TopupRequestAction":
                return topupRequestAction(member, req);
            case "WalletTransfer":
                return walletTransfer(member, req);
            case "VoucherEntry":
                return voucherEntry(member, req);
            case "GetVoucherReport":
                return voucherReport(member, req);
            case "Redeem":
                return redeem(member, req);
            case "NWLA_GetAccessKey":
                return ok("Access granted", new JSONObject().put("SESSIONID", "S" + (++trnNo))
                        .put("ACCESSKEY", "AK" + random.nextInt(1000000)).put("ACCESSTO", "900"));
            case "UPIPG_Transaction":
                return order(member, amount(req, "AMT"), "UPI", "2".equals(req.get("WT")));
            case "GetPGCharges":
                return ok(data.getJSONArray("pgCharges"));
            case "PG_Transaction":
                return order(member, amount(req, "AMOUNT"), req.get("TYPE"), false);
            case "ScanPay":
                return scanPay(member, req);
            case "GetScanPayReport":
                return rowsOf(scanPayments, "MEMBERID", member.getString("MEMBERID"), "No scan payment yet");
            case "RMG_GetBankList":
                return ok(data.getJSONArray("rmgBanks"));
            case "RMG_CustomerLogin":
                return rmgSender(req.get("CUSTOMERNO"));
            case "RMG_GetBeneficiaries":
                return rowsOf(data.getJSONArray("rmgBeneficiaries"), "SENDER", req.get("CUSTOMERNO"), "No beneficiary yet");
            case "RMG_VerifyBeneficiary":
                return rmgVerify(member, req);
            case "RMG_AddBeneficiary":
                return rmgAdd(req);
            case "RMG_SubmitABOTP":
            case "RMG_ResendROTP":
                return rmgBeneficiaryOtp(req, method.equals("RMG_ResendROTP"));
            case "NPP_BankGatewayList":
                return ok(data.getJSONArray("dmrGateways"));
            case "NPP_GetBankList":
                return ok(data.getJSONArray("rmgBanks"));
            case "NPP_CustomerLogin":
                return dmrLogin(req);
            case "NTD_ResendCOTP":
            case "NPP_ResendCOTP":
                return dmrResendSenderOtp(req);
            case "NPP_VerifyCustomer":
                return dmrVerifySender(req);
            case "NPP_CustomerEnroll":
                return dmrEnroll(req);
            case "NPP_CustomerEKYC":
                return dmrKyc(req);
            case "NPP_AddBeneficiary":
                return dmrAdd(req);
            case "NPP_SubmitABOTP":
            case "NPP_ResendROTP":
            case "NPP_DeleteBeneficiary":
            case "NPP_SubmitDBOTP":
            case "NPP_ResendDBOTP":
                return dmrBeneficiary(method.replace("NPP_ResendROTP", "DMRCMN_ResendABOTP").replace("NPP_", "DMRCMN_"), req);
            case "NPP_VerifyRecipient":
                return dmrVerify(member, req);
            case "NPP_VerifyBeneficiary":
                return nppVerifyAccount(member, req);
            case "NPP_GetTransactionCharge":
            case "NPP_GenerateOTP":
                return dmrCharge(req, method.equals("NPP_GenerateOTP"));
            case "NPP_TransactionRequest":
                return dmrTransfer(member, req);
            case "DMR_SearchBeneficiary":
                return "NPP_Beneficiary".equals(req.get("CTN")) ? nppSearch(req) : rmgSearch(req);
            case "RMG_GetCharge":
                return ok("Charge Rs " + rmgFee(amount(req, "AMOUNT")).toPlainString(), new JSONObject()
                        .put("FEE", rmgFee(amount(req, "AMOUNT")).toPlainString()));
            case "RMG_SendOTP":
                return rmgOtp(req.get("CUSTOMERNO"), "RMG-" + req.get("CUSTOMERNO"), "Your transfer OTP is ");
            case "RMG_Transfer":
                return rmgTransfer(member, req);
            case "RMG_RefundOTP":
            case "RMG_Refund":
                return rmgRefund(member, req, method.equals("RMG_Refund"));
            case "RMG_TransactionReport":
                return rowsOf(data.getJSONArray("rmgTransfers"), "MEMBERID", member.getString("MEMBERID"), "No money transfer yet");
            case "RMG_TransactionInquiry":
                return rmgInquiry(member, req);
            case "DMRCMN_BankGatewayList":
                return ok(data.getJSONArray("dmrGateways"));
            case "DMRCMN_GetBankList":
                return ok(data.getJSONArray("rmgBanks"));
            case "DMRCMN_CustomerLogin":
                return dmrLogin(req);
            case "DMRCMN_ResendCOTP":
                return dmrResendSenderOtp(req);
            case "DMRCMN_SubmitCOTP":
                return dmrVerifySender(req);
            case "DMRCMN_CustomerEnroll":
                return dmrEnroll(req);
            case "DMRCMN_CustomerEKYC":
                return dmrKyc(req);
            case "DMRCMN_AddBeneficiary":
                return dmrAdd(req);
            case "DMRCMN_SubmitABOTP":
            case "DMRCMN_DeleteBeneficiary":
            case "DMRCMN_SubmitDBOTP":
            case "DMRCMN_ResendDBOTP":
                return dmrBeneficiary(method, req);
            case "DMRCMN_VerifyBeneficiary":
                return dmrVerify(member, req);
            case "DMRCMN_GetTransactionCharge":
            case "DMRCMN_GenerateOTP":
                return dmrCharge(req, method.equals("DMRCMN_GenerateOTP"));
            case "DMRCMN_TransactionRequest":
                return dmrTransfer(member, req);
            case "DMR_TransactionReport":
                return dmrReport(member, req);
            case "MemberKYCUpload":
                return kycUpload(member, req);
            case "GetDigoKYCParameters":
                return ok(new JSONObject().put("REQID", "KYC" + (++trnNo)).put("TOKENID", "TOK" + random.nextInt(1000000))
                        .put("IDENTIFIER", req.get("WAMN")).put("LOGOURL", ""));
            case "GetDKYC_ResponseUpdate":
                if ("1".equals(req.get("STATUS"))) {
                    member.put("KYCS", "1");
                    return ok("KYC verified");
                }
                return ok("KYC not completed: " + req.get("MSG"));
            case "PSMATM_Parameters":
                return matmParameters(member, req);
            case "PSMATM_TransactionUpdate":
                return matmUpdate(member, req);
            case "PSAadharpay_MemberOnboard":
                return ok(new JSONObject().put("REFNO", "ONB" + (++trnNo)).put("PID", "PARTNER01")
                        .put("JWTKEY", "JWT" + random.nextInt(1000000)));
            case "PSAadharpay_MemberOnboardUpdate":
                member.put("ONBOARDED", "true".equals(req.get("STATUS")));
                return "true".equals(req.get("STATUS")) ? ok("Onboarding completed") : fail("Onboarding failed: " + req.get("MSG"));
            case "GetMATMReport":
                return matmReport(member, req);
            case "UpdateDeviceToken":
                member.put("DEVID", req.get("DID"));
                return ok("Device registered");
            default:
                return fail("Unknown method " + method);
        }
    }

    private JSONObject login(Map<String, String> req) throws Exception {
        JSONObject m = member(req.get("MOBILENO"));
        if (m == null || !m.getString("PASSWORD").equals(req.get("PASSWORD"))) {
            return fail("Invalid login id or password");
        }
        JSONObject company = data.getJSONObject("company");
        JSONObject r = new JSONObject();
        for (java.util.Iterator<String> keys = company.keys(); keys.hasNext(); ) {
            String key = keys.next();
            r.put(key, company.getString(key));
        }
        for (String key : new String[]{"MRIGHTS", "BAL", "MEMBERCODE", "FNAME", "LNAME", "COMM", "CITY", "EMAIL", "FIRM",
                "ADD", "MOBNO", "SMSPWD", "MEMBERID", "PARENTID", "PGS", "KYCS", "OS"}) {
            r.put(key, m.getString(key));
        }
        JSONObject parent = byId(m.getString("PARENTID"));
        r.put("MEMBERTYPE", String.valueOf(m.getInt("MEMBERTYPE")))
                .put("RTLEVEL", String.valueOf(data.getInt("rtlevel")))
                .put("PARENTFIRM", parent == null ? "" : parent.getString("FIRM"))
                .put("SMSPINREQ", m.getBoolean("SMSPINREQ"))
                .put("WT", m.getInt("WT"))
                .put("BDATE", "").put("PATTERN", "").put("SMSTO", company.getString("CUNO"))
                .put("LOGINLOGID", String.valueOf(++loginLogId)).put("AN", m.optString("AN")).put("PCN", m.optString("PCN"))
                .put("STID", Integer.parseInt(m.optString("STID", "1"))).put("PC", m.optString("PC", "395001"))
                .put("CHN", 0).put("CTCS", 1).put("OTP", m.getInt("OTP")).put("DEVID", m.optString("DEVID"));
        if (m.getInt("OTP") == 1) {
            String otp = String.format("%06d", random.nextInt(1000000));
            pendingOtp.put(m.getString("MOBNO"), otp);
            sms(m.getString("MOBNO"), "Your login OTP is " + otp);
        }
        return ok("Login successful", r);
    }

    private JSONObject forgotPassword(Map<String, String> req) throws Exception {
        JSONObject m = member(req.get("MOBILENO"));
        if (m == null || !m.getString("EMAIL").equalsIgnoreCase(req.get("EMAIL")) || !m.getString("SMSPWD").equals(req.get("SMSPIN"))) {
            return fail("Details do not match our records");
        }
        sms(m.getString("MOBNO"), "Your password is " + m.getString("PASSWORD"));
        return ok("Your password has been sent to your registered mobile number");
    }

    private JSONObject validateOtp(JSONObject m, Map<String, String> req) throws Exception {
        String expected = pendingOtp.get(m.getString("MOBNO"));
        if (expected == null || !expected.equals(req.get("OTP"))) {
            return fail("Invalid OTP");
        }
        pendingOtp.remove(m.getString("MOBNO"));
        return ok("OTP verified");
    }

    /**
     * A recharge of the service type: the operator by its SMS code, a valid number and amount, and enough
     * balance. The member pays the amount less its commission; the transaction is kept.
     */
    private JSONObject recharge(JSONObject m, Map<String, String> req, String serviceType) throws Exception {
        JSONObject op = operator("SMSCODE", req.get("OPCODE"));
        String customer = req.get("CUSTOMERNO");
        BigDecimal amount;
        try {
            amount = new BigDecimal(req.get("AMOUNT"));
        } catch (Exception e) {
            amount = BigDecimal.ZERO;
        }
        if (op == null || (serviceType == null ? Integer.parseInt(op.getString("SERVICETYPE")) < 3
                : !op.getString("SERVICETYPE").equals(serviceType))) {
            return fail("Please select a valid operator");
        }
        serviceType = op.getString("SERVICETYPE");
        String format = serviceType.equals("1") || serviceType.equals("3") ? "\\d{10}" : serviceType.equals("2") ? "\\d{6,12}" : "\\w{4,20}";
        if (customer == null || !customer.matches(format)) {
            return fail("Invalid customer number");
        }
        if (amount.signum() <= 0) {
            return fail("Invalid amount");
        }
        if (amount.compareTo(new BigDecimal(op.getString("MINAMT"))) < 0 || amount.compareTo(new BigDecimal(op.getString("MAXAMT"))) > 0) {
            return fail("Amount must be between Rs " + op.getString("MINAMT") + " and Rs " + op.getString("MAXAMT"));
        }
        BigDecimal balance = new BigDecimal(m.getString("BAL"));
        if (balance.compareTo(amount) < 0) {
            return fail("Insufficient balance");
        }
        BigDecimal commission = amount.multiply(new BigDecimal(m.getString("COMM"))).divide(new BigDecimal(100), 2,
                RoundingMode.HALF_UP);
        String no = "T" + (++trnNo);
        book(m, op.getString("SERVICENAME") + " " + customer + " (" + no + ")", BigDecimal.ZERO, amount);
        balance = book(m, "Commission on " + no, commission, BigDecimal.ZERO);
        transactions.put(new JSONObject().put("TRNNO", no).put("MEMBERID", m.getString("MEMBERID"))
                .put("TRNDATE", new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date()))
                .put("CUSTOMERMOBILE", customer).put("AMOUNT", amount.setScale(2, RoundingMode.HALF_UP).toPlainString())
                .put("STATUSTEXT", "Success").put("STATUSMSG", "Recharge successful")
                .put("SERVICENAME", op.getString("SERVICENAME")).put("SERVICEID", op.getString("SERVICEID"))
                .put("SERVICETYPE", serviceType).put("OPRID", "OP" + trnNo).put("OPRI", op.getString("SERVICEID"))
                .put("FIRMNAME", m.getString("FIRM")).put("RTDP", m.getString("COMM")).put("RTDR", commission.toPlainString())
                .put("BILLNO", req.containsKey("BILLNO") ? req.get("BILLNO") : "").put("NAME", req.containsKey("NAME") ? req.get("NAME") : "")
                .put("CUMOBILE", req.containsKey("CUMOBILE") ? req.get("CUMOBILE") : ""));
        JSONObject reply = ok("Recharge of Rs " + amount.setScale(2, RoundingMode.HALF_UP).toPlainString() + " to " + customer + " is successful. Trn No: " + no);
        reply.getJSONObject("MRRESP").put("BAL", balance.toPlainString());
        return reply;
    }

    /** Changes the member's balance and keeps the entry in the ledger; gives the new balance. */
    private BigDecimal book(JSONObject m, String particulars, BigDecimal credit, BigDecimal debit) throws Exception {
        BigDecimal balance = new BigDecimal(m.getString("BAL")).add(credit).subtract(debit).setScale(2, RoundingMode.HALF_UP);
        m.put("BAL", balance.toPlainString());
        ledger.put(new JSONObject().put("MEMBERID", m.getString("MEMBERID")).put("DATE", now()).put("PARTICULARS", particulars)
                .put("CREDIT", credit.setScale(2, RoundingMode.HALF_UP).toPlainString())
                .put("DEBIT", debit.setScale(2, RoundingMode.HALF_UP).toPlainString()).put("BALANCE", balance.toPlainString()));
        return balance;
    }

    private static String now() {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date());
    }

    /** Whether a "dd/MM/yyyy..." date lies in the request's FROMDATE..TODATE ("d/M/yyyy"), both days included. */
    private static boolean inRange(String date, Map<String, String> req) throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("d/M/yyyy");
        Date d = day.parse(date.split(" ")[0]);
        return !d.before(day.parse(req.get("FROMDATE").trim())) && !d.after(day.parse(req.get("TODATE").trim()));
    }

    private JSONObject rowsOf(JSONArray all, String key, String value, String none) throws Exception {
        JSONArray rows = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString(key).equals(value)) {
                rows.put(all.getJSONObject(i));
            }
        }
        return rows.length() == 0 ? fail(none) : ok(rows);
    }

    /** The member whose report is asked: a child named by MEMBERCODE, else the member itself. */
    private JSONObject subject(JSONObject m, Map<String, String> req) throws Exception {
        String code = req.get("MEMBERCODE");
        JSONObject child = code == null || code.isEmpty() ? null : find("MEMBERCODE", code);
        return child != null && child.getString("PARENTID").equals(m.getString("MEMBERID")) ? child : m;
    }

    private JSONObject transactionReport(JSONObject m, Map<String, String> req) throws Exception {
        JSONObject who = subject(m, req);
        String status = req.get("STATUS");
        String[] names = {"Pending", "Success", "Failed", "Refunded"};
        JSONArray rows = new JSONArray();
        for (int i = 0; i < transactions.length(); i++) {
            JSONObject t = transactions.getJSONObject(i);
            JSONObject op = operator("SERVICEID", t.getString("SERVICEID"));
            if (t.getString("MEMBERID").equals(who.getString("MEMBERID")) && inRange(t.getString("TRNDATE"), req)
                    && (req.get("SERVICEID").isEmpty() || op.getString("SMSCODE").equals(req.get("SERVICEID")))
                    && (status.equals("-1") || t.getString("STATUSTEXT").equals(names[Integer.parseInt(status)]))) {
                rows.put(t);
            }
        }
        return rows.length() == 0 ? fail("No transaction found") : ok(rows);
    }

    private JSONObject transactionStatus(JSONObject m, Map<String, String> req) throws Exception {
        JSONArray rows = new JSONArray();
        for (int i = 0; i < transactions.length(); i++) {
            JSONObject t = transactions.getJSONObject(i);
            if (t.getString("MEMBERID").equals(m.getString("MEMBERID")) && (t.getString("TRNNO").equals(req.get("TRNNO"))
                    || t.getString("CUSTOMERMOBILE").equals(req.get("CUSTOMERMOBILE")))) {
                rows.put(t);
            }
        }
        return rows.length() == 0 ? fail("Transaction not found") : ok(rows);
    }

    /** Top-ups the member received in the date range; STATUS -1 is any, else the top-up's status code. */
    private JSONObject topupReceiveList(JSONObject m, Map<String, String> req) throws Exception {
        JSONArray rows = new JSONArray();
        for (int i = 0; i < topups.length(); i++) {
            JSONObject t = topups.getJSONObject(i);
            if (t.getString("TO").equals(m.getString("MEMBERID")) && inRange(t.getString("TOPUPDATE"), req)
                    && (req.get("STATUS").equals("-1") || t.getString("STATUS").equals(req.get("STATUS")))) {
                JSONObject by = byId(t.getString("BY"));
                rows.put(new JSONObject(t.toString()).put("TOPUPBY", by == null ? "" : by.getString("FIRM"))
                        .put("STATUS", t.getString("STATUS").equals("1") ? "Success" : "Pending"));
            }
        }
        return rows.length() == 0 ? fail("No top-up received in these dates") : ok(rows);
    }

    /** Each child's refills (top-ups given to it), what it paid back, debits and what it still owes. */
    private JSONObject memberOutstanding(JSONObject m, String outstandingKey) throws Exception {
        JSONArray rows = new JSONArray();
        JSONArray members = data.getJSONArray("members");
        for (int i = 0; i < members.length(); i++) {
            JSONObject c = members.getJSONObject(i);
            if (!c.getString("PARENTID").equals(m.getString("MEMBERID"))) {
                continue;
            }
            BigDecimal refill = BigDecimal.ZERO;
            for (int j = 0; j < topups.length(); j++) {
                if (topups.getJSONObject(j).getString("TO").equals(c.getString("MEMBERID"))) {
                    refill = refill.add(new BigDecimal(topups.getJSONObject(j).getString("TOPUPAMT")));
                }
            }
            BigDecimal debit = new BigDecimal(c.optString("DEBITED", "0"));
            BigDecimal outstanding = new BigDecimal(c.optString(outstandingKey, "0"));
            rows.put(new JSONObject().put("MEMBERID", c.getString("MEMBERID")).put("MEMBERCODE", c.getString("MEMBERCODE"))
                    .put("FIRMNAME", c.getString("FIRM")).put("REFILL", refill.setScale(2, RoundingMode.HALF_UP).toPlainString())
                    .put("RECEIVED", refill.subtract(debit).subtract(outstanding).setScale(2, RoundingMode.HALF_UP).toPlainString())
                    .put("DEBIT", debit.setScale(2, RoundingMode.HALF_UP).toPlainString())
                    .put("OUTSTANDING", outstanding.setScale(2, RoundingMode.HALF_UP).toPlainString()));
        }
        return rows.length() == 0 ? fail("No member found") : ok(rows);
    }

    private JSONObject ledger(JSONObject m, Map<String, String> req, boolean ofMember) throws Exception {
        JSONObject who = ofMember ? subject(m, req) : m;
        if (ofMember && who == m) {
            return fail("Please select a member");
        }
        JSONArray rows = new JSONArray();
        for (int i = 0; i < ledger.length(); i++) {
            JSONObject e = ledger.getJSONObject(i);
            if (e.getString("MEMBERID").equals(who.getString("MEMBERID")) && inRange(e.getString("DATE"), req)) {
                rows.put(e);
            }
        }
        return rows.length() == 0 ? fail("No entry in these dates") : ok(rows);
    }

    /** Per day of the range: what the member's successful transactions came to and the commission earned. */
    private JSONObject earningReport(JSONObject m, Map<String, String> req) throws Exception {
        Map<String, BigDecimal[]> days = new java.util.TreeMap<>();
        for (int i = 0; i < transactions.length(); i++) {
            JSONObject t = transactions.getJSONObject(i);
            if (t.getString("MEMBERID").equals(m.getString("MEMBERID")) && t.getString("STATUSTEXT").equals("Success")
                    && inRange(t.getString("TRNDATE"), req)) {
                BigDecimal[] sums = days.computeIfAbsent(t.getString("TRNDATE").split(" ")[0],
                        k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
                sums[0] = sums[0].add(new BigDecimal(t.getString("AMOUNT")));
                sums[1] = sums[1].add(new BigDecimal(t.getString("RTDR")));
            }
        }
        JSONArray rows = new JSONArray();
        for (Map.Entry<String, BigDecimal[]> day : days.entrySet()) {
            rows.put(new JSONObject().put("DATE", day.getKey()).put("AMOUNT", day.getValue()[0].toPlainString())
                    .put("DISCOUNT", day.getValue()[1].toPlainString()).put("CHARGE", "0.00"));
        }
        return rows.length() == 0 ? fail("No earning in these dates") : ok(rows);
    }

    /** The member's commission on each operator. */
    private JSONObject discountMatrix(JSONObject m) throws Exception {
        JSONArray rows = new JSONArray();
        JSONArray all = data.getJSONArray("operators");
        for (int i = 0; i < all.length(); i++) {
            rows.put(new JSONObject().put("SERVICENAME", all.getJSONObject(i).getString("SERVICENAME"))
                    .put("DISCOUNT", m.getString("COMM") + " %"));
        }
        return ok(rows);
    }

    /** The member's utility bill payments (service mode 2) in the date range. */
    private JSONObject offlineServices(JSONObject m, Map<String, String> req) throws Exception {
        JSONArray rows = new JSONArray();
        for (int i = 0; i < transactions.length(); i++) {
            JSONObject t = transactions.getJSONObject(i);
            JSONObject op = operator("SERVICEID", t.getString("SERVICEID"));
            if (t.getString("MEMBERID").equals(m.getString("MEMBERID")) && op.getString("SERVICEMODE").equals("2")
                    && inRange(t.getString("TRNDATE"), req)) {
                rows.put(t);
            }
        }
        return rows.length() == 0 ? fail("No offline service in these dates") : ok(rows);
    }

    /** A child the member may act on: named by MEMBERCODE and one level below, whose parent is the member. */
    private JSONObject child(JSONObject m, Map<String, String> req) throws Exception {
        String code = req.get("MEMBERCODE");
        JSONObject c = code == null ? null : find("MEMBERCODE", code);
        return c != null && c.getString("PARENTID").equals(m.getString("MEMBERID")) ? c : null;
    }

    private static BigDecimal amount(Map<String, String> req, String key) {
        try {
            return new BigDecimal(req.get(key)).setScale(2, RoundingMode.HALF_UP);
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    /** A new member below the user: its password and SMS PIN are sent to its mobile. */
    private JSONObject registration(JSONObject m, Map<String, String> req) throws Exception {
        int type = Integer.parseInt(req.get("MEMBERTYPE"));
        if (type <= m.getInt("MEMBERTYPE") || type > data.getInt("rtlevel")) {
            return fail("You cannot register a member of this level");
        }
        if (req.get("FNAME").isEmpty() || req.get("FIRM").isEmpty() || !req.get("MOBILE").matches("\\d{10}")) {
            return fail("Name, firm and a 10 digit mobile number are needed");
        }
        if (member(req.get("MOBILE")) != null) {
            return fail("This mobile number is already registered");
        }
        JSONArray members = data.getJSONArray("members");
        String id = String.valueOf(members.length() + 1);
        String comm = "3.00";
        JSONArray schemes = data.getJSONArray("schemes");
        for (int i = 0; i < schemes.length(); i++) {
            if (schemes.getJSONObject(i).getString("ID").equals(req.get("SCHEME"))) {
                comm = schemes.getJSONObject(i).getString("COMM");
            }
        }
        String password = "pw" + String.format("%04d", random.nextInt(10000));
        String pin = String.format("%04d", 1000 + random.nextInt(9000));
        JSONObject n = new JSONObject().put("MEMBERID", id).put("MEMBERCODE", (type == data.getInt("rtlevel") ? "RT" : "DT") + (4000 + Integer.parseInt(id)))
                .put("MOBNO", req.get("MOBILE")).put("PASSWORD", password).put("SMSPWD", pin).put("MEMBERTYPE", type)
                .put("PARENTID", m.getString("MEMBERID")).put("FNAME", req.get("FNAME")).put("LNAME", req.get("LNAME"))
                .put("FIRM", req.get("FIRM")).put("EMAIL", req.get("EMAIL")).put("CITY", "").put("ADD", "").put("BAL", "0.00")
                .put("DMRBAL", "0.00").put("COMM", comm).put("OS", "0.00").put("OTP", 0).put("KYCS", "0").put("PGS", "0")
                .put("WT", 1).put("SMSPINREQ", false).put("PC", req.get("PINCODE")).put("AN", req.get("AN"))
                .put("PCN", req.get("PCN")).put("STID", req.get("STID"))
                .put("MRIGHTS", type == data.getInt("rtlevel") ? "101,102,103,121,128,129" : "301,302,303,304,305,306,121,128,129");
        members.put(n);
        sms(req.get("MOBILE"), "Welcome. Your password is " + password + " and SMS PIN " + pin);
        return ok("Member " + n.getString("MEMBERCODE") + " registered; the login details are sent to " + req.get("MOBILE"));
    }

    /** Balance from the member to its child, never beyond the member's balance; on credit unless a voucher is made. */
    private JSONObject topupTransfer(JSONObject m, Map<String, String> req) throws Exception {
        JSONObject c = child(m, req);
        BigDecimal amount = amount(req, "AMOUNT");
        if (c == null) {
            return fail("You can top up only your own members");
        }
        if (amount.signum() <= 0) {
            return fail("Invalid amount");
        }
        if (new BigDecimal(m.getString("BAL")).compareTo(amount) < 0) {
            return fail("Insufficient balance");
        }
        book(m, "Top-up to " + c.getString("MEMBERCODE"), BigDecimal.ZERO, amount);
        book(c, "Top-up from " + m.getString("MEMBERCODE"), amount, BigDecimal.ZERO);
        String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        topups.put(new JSONObject().put("TO", c.getString("MEMBERID")).put("BY", m.getString("MEMBERID")).put("ORDERDATE", today)
                .put("ORDERAMT", amount.toPlainString()).put("PAYMENTMODE", "1".equals(req.get("VOUCHER")) ? "Cash" : "Credit")
                .put("TOPUPDATE", today).put("TOPUPAMT", amount.toPlainString()).put("STATUS", "1"));
        if ("1".equals(req.get("VOUCHER"))) {
            vouchers(m, c, amount, "Cash", "Paid with top-up");
        } else {
            c.put("OS", new BigDecimal(c.getString("OS")).add(amount).toPlainString());
        }
        JSONObject reply = ok("Rs " + amount.toPlainString() + " transferred to " + c.getString("FIRM"));
        reply.getJSONObject("MRRESP").put("BAL", m.getString("BAL"));
        return reply;
    }

    /** Balance back from a child to the member, never beyond the child's balance. */
    private JSONObject memberDebit(JSONObject m, Map<String, String> req) throws Exception {
        JSONObject c = child(m, req);
        BigDecimal amount = amount(req, "AMOUNT");
        if (c == null) {
            return fail("You can debit only your own members");
        }
        if (amount.signum() <= 0 || req.get("REASON").isEmpty()) {
            return fail("Amount and reason are needed");
        }
        if (new BigDecimal(c.getString("BAL")).compareTo(amount) < 0) {
            return fail("The member's balance is less than the amount");
        }
        book(c, "Debit by " + m.getString("MEMBERCODE") + ": " + req.get("REASON"), BigDecimal.ZERO, amount);
        book(m, "Debit from " + c.getString("MEMBERCODE"), amount, BigDecimal.ZERO);
        c.put("DEBITED", new BigDecimal(c.optString("DEBITED", "0")).add(amount).toPlainString());
        JSONObject reply = ok("Rs " + amount.toPlainString() + " debited from " + c.getString("FIRM"));
        reply.getJSONObject("MRRESP").put("BAL", m.getString("BAL"));
        return reply;
    }

    /** A request for balance from the member's parent (or the company, which here is the top member). */
    private JSONObject topupRequest(JSONObject m, Map<String, String> req) throws Exception {
        BigDecimal amount = amount(req, "AMOUNT");
        if (amount.signum() <= 0 || req.get("PAYMENTMODE").isEmpty()) {
            return fail("Amount and payment mode are needed");
        }
        JSONObject to = "1".equals(req.get("TOADMIN")) ? byId("1") : byId(m.getString("PARENTID"));
        if (to == null || to == m) {
            return fail("There is nobody to send this request to");
        }
        JSONArray requests = data.getJSONArray("topupRequests");
        String orderId = "O" + (5001 + requests.length());
        requests.put(new JSONObject().put("ORDERID", orderId).put("FROM", m.getString("MEMBERID")).put("TO", to.getString("MEMBERID"))
                .put("FIRMNAME", m.getString("FIRM")).put("MEMBERCODE", m.getString("MEMBERCODE"))
                .put("ORDERAMT", amount.toPlainString()).put("TOPUPAMT", "0.00").put("BANKNAME", req.get("BANK"))
                .put("PAYMENTMODE", req.get("PAYMENTMODE")).put("REFNO", req.get("REFNO")).put("DISCPER", "0").put("DISCRS", "0")
                .put("ORDERDATE", new SimpleDateFormat("dd/MM/yyyy").format(new Date())).put("WT", "1").put("WTN", "Regular")
                .put("STATUS", "PENDING"));
        return ok("Request " + orderId + " sent to " + to.getString("FIRM"));
    }

    private JSONObject topupRequestList(JSONObject m) throws Exception {
        JSONArray all = data.getJSONArray("topupRequests");
        JSONArray rows = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject r = all.getJSONObject(i);
            if (r.getString("TO").equals(m.getString("MEMBERID")) && r.getString("STATUS").equals("PENDING")) {
                rows.put(r);
            }
        }
        return rows.length() == 0 ? fail("No pending top-up request") : ok(rows);
    }

    /** Accepting a request tops up the amount given (the asked amount if none); rejecting closes it. */
    private JSONObject topupRequestAction(JSONObject m, Map<String, String> req) throws Exception {
        JSONArray all = data.getJSONArray("topupRequests");
        for (int i = 0; i < all.length(); i++) {
            JSONObject r = all.getJSONObject(i);
            if (!r.getString("ORDERID").equals(req.get("ORDERID")) || !r.getString("TO").equals(m.getString("MEMBERID"))
                    || !r.getString("STATUS").equals("PENDING")) {
                continue;
            }
            if (!"1".equals(req.get("ACCEPT"))) {
                r.put("STATUS", "REJECTED");
                return ok("Request " + r.getString("ORDERID") + " rejected");
            }
            BigDecimal amount = amount(req, "AMOUNT").signum() > 0 ? amount(req, "AMOUNT") : new BigDecimal(r.getString("ORDERAMT"));
            if (new BigDecimal(m.getString("BAL")).compareTo(amount) < 0) {
                return fail("Insufficient balance");
            }
            JSONObject from = byId(r.getString("FROM"));
            book(m, "Top-up request " + r.getString("ORDERID"), BigDecimal.ZERO, amount);
            book(from, "Top-up request " + r.getString("ORDERID"), amount, BigDecimal.ZERO);
            r.put("STATUS", "ACCEPTED").put("TOPUPAMT", amount.toPlainString());
            String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
            topups.put(new JSONObject().put("TO", from.getString("MEMBERID")).put("BY", m.getString("MEMBERID"))
                    .put("ORDERDATE", r.getString("ORDERDATE")).put("ORDERAMT", r.getString("ORDERAMT"))
                    .put("PAYMENTMODE", r.getString("PAYMENTMODE")).put("TOPUPDATE", today).put("TOPUPAMT", amount.toPlainString())
                    .put("STATUS", "1"));
            JSONObject reply = ok("Request " + r.getString("ORDERID") + " accepted: Rs " + amount.toPlainString() + " sent");
            reply.getJSONObject("MRRESP").put("BAL", m.getString("BAL"));
            return reply;
        }
        return fail("No such pending request");
    }

    /** Moves balance between the member's regular (1) and DMR (2) wallets. */
    private JSONObject walletTransfer(JSONObject m, Map<String, String> req) throws Exception {
        BigDecimal amount = amount(req, "AMOUNT");
        boolean toDmr = "2".equals(req.get("TOWALLET"));
        String fromKey = toDmr ? "BAL" : "DMRBAL";
        if (amount.signum() <= 0 || new BigDecimal(m.getString(fromKey)).compareTo(amount) < 0) {
            return fail("The wallet has less than the amount");
        }
        if (toDmr) {
            book(m, "Transfer to DMR wallet", BigDecimal.ZERO, amount);
            m.put("DMRBAL", new BigDecimal(m.getString("DMRBAL")).add(amount).toPlainString());
        } else {
            m.put("DMRBAL", new BigDecimal(m.getString("DMRBAL")).subtract(amount).toPlainString());
            book(m, "Transfer from DMR wallet", amount, BigDecimal.ZERO);
        }
        JSONObject reply = ok("Rs " + amount.toPlainString() + " moved to the " + (toDmr ? "DMR" : "regular") + " wallet");
        reply.getJSONObject("MRRESP").put("BAL", m.getString("BAL")).put("DMRBAL", m.getString("DMRBAL"));
        return reply;
    }

    private void vouchers(JSONObject m, JSONObject c, BigDecimal amount, String mode, String remarks) throws Exception {
        data.getJSONArray("vouchers").put(new JSONObject().put("VOUCHERNO", "V" + (7001 + data.getJSONArray("vouchers").length()))
                .put("BY", m.getString("MEMBERID")).put("MEMBERCODE", c.getString("MEMBERCODE")).put("FIRMNAME", c.getString("FIRM"))
                .put("AMOUNT", amount.toPlainString()).put("PAYMENTMODE", mode).put("REMARKS", remarks)
                .put("VDATE", new SimpleDateFormat("dd/MM/yyyy").format(new Date())));
    }

    /** A payment the member received from a child: it lowers what the child owes. */
    private JSONObject voucherEntry(JSONObject m, Map<String, String> req) throws Exception {
        JSONObject c = child(m, req);
        BigDecimal amount = amount(req, "AMOUNT");
        if (c == null) {
            return fail("Vouchers are only for your own members");
        }
        if (amount.signum() <= 0 || amount.compareTo(new BigDecimal(c.getString("OS"))) > 0) {
            return fail("The amount must be more than 0 and at most the outstanding Rs " + c.getString("OS"));
        }
        c.put("OS", new BigDecimal(c.getString("OS")).subtract(amount).setScale(2, RoundingMode.HALF_UP).toPlainString());
        vouchers(m, c, amount, req.get("PAYMENTMODE"), req.get("REMARKS"));
        return ok("Voucher saved; " + c.getString("FIRM") + " now owes Rs " + c.getString("OS"));
    }

    private JSONObject voucherReport(JSONObject m, Map<String, String> req) throws Exception {
        JSONArray all = data.getJSONArray("vouchers");
        JSONArray rows = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject v = all.getJSONObject(i);
            if (v.getString("BY").equals(m.getString("MEMBERID")) && inRange(v.getString("VDATE"), req)) {
                rows.put(v);
            }
        }
        return rows.length() == 0 ? fail("No voucher in these dates") : ok(rows);
    }

    /** The gateway's charge on an amount paid by a type: the slab the amount falls in, fixed or a percentage. */
    private BigDecimal charge(String type, BigDecimal amount) throws Exception {
        JSONArray slabs = data.getJSONArray("pgCharges");
        for (int i = 0; i < slabs.length(); i++) {
            JSONObject slab = slabs.getJSONObject(i);
            if (slab.getString("TYPE").equals(type) && amount.compareTo(new BigDecimal(slab.getString("MINAMT"))) >= 0
                    && amount.compareTo(new BigDecimal(slab.getString("MAXAMT"))) <= 0) {
                BigDecimal value = new BigDecimal(slab.getString("CHGAMT"));
                return (slab.getString("CHGTYPE").equals("Percentage") ? amount.multiply(value).divide(new BigDecimal(100))
                        : value).setScale(2, RoundingMode.HALF_UP);
            }
        }
        return null;
    }

    /** A payment order to add money: the member pays on the gateway's page, which completes it. */
    private JSONObject order(JSONObject m, BigDecimal amount, String type, boolean dmrWallet) throws Exception {
        BigDecimal charge = charge(type, amount);
        if (amount.compareTo(BigDecimal.TEN) < 0 || charge == null) {
            return fail("This amount cannot be paid by " + type);
        }
        String orderId = "PG" + (++trnNo);
        orders.put(orderId, new JSONObject().put("MEMBERID", m.getString("MEMBERID")).put("AMOUNT", amount.toPlainString())
                .put("CHARGE", charge.toPlainString()).put("DMR", dmrWallet).put("STATUS", "PENDING"));
        return ok(new JSONObject().put("ORDID", orderId).put("URL", "https://www.portal.example/mRechargeWSA/pg/pay?order=" + orderId));
    }

    /** The stand-in gateway's page: "pay" shows the order and its Pay link, "complete" credits the wallet once. */
    private String paymentPage(String page, String query) throws Exception {
        String orderId = query == null ? "" : query.replace("order=", "");
        JSONObject o = orders.get(orderId);
        if (o == null) {
            return "<html><body>Unknown order</body></html>";
        }
        if (page.equals("complete") && o.getString("STATUS").equals("PENDING")) {
            JSONObject m = byId(o.getString("MEMBERID"));
            BigDecimal credit = new BigDecimal(o.getString("AMOUNT")).subtract(new BigDecimal(o.getString("CHARGE")));
            if (o.getBoolean("DMR")) {
                m.put("DMRBAL", new BigDecimal(m.getString("DMRBAL")).add(credit).setScale(2, RoundingMode.HALF_UP).toPlainString());
            } else {
                book(m, "Add money " + orderId, credit, BigDecimal.ZERO);
            }
            o.put("STATUS", "SUCCESS");
        }
        return "<html><body><h3>Payment gateway (stand-in)</h3><p>Order " + orderId + ": Rs " + o.getString("AMOUNT")
                + " (charge Rs " + o.getString("CHARGE") + ")</p><p>Status: " + o.getString("STATUS") + "</p>"
                + "<a href=\"complete?order=" + orderId + "\">Pay</a></body></html>";
    }

    /** A payment to a scanned payee's code, from the wallet. */
    private JSONObject scanPay(JSONObject m, Map<String, String> req) throws Exception {
        JSONArray payees = data.getJSONArray("payees");
        JSONObject payee = null;
        for (int i = 0; i < payees.length(); i++) {
            if (payees.getJSONObject(i).getString("CODE").equals(req.get("PAYEE"))) {
                payee = payees.getJSONObject(i);
            }
        }
        BigDecimal amount = amount(req, "AMOUNT");
        if (payee == null) {
            return fail("Unknown payee code");
        }
        if (amount.signum() <= 0 || new BigDecimal(m.getString("BAL")).compareTo(amount) < 0) {
            return fail("Insufficient balance");
        }
        String no = "SP" + (++trnNo);
        book(m, "Paid " + payee.getString("NAME") + " (" + no + ")", BigDecimal.ZERO, amount);
        scanPayments.put(new JSONObject().put("TRNNO", no).put("MEMBERID", m.getString("MEMBERID")).put("PAYEE", payee.getString("NAME"))
                .put("AMOUNT", amount.toPlainString()).put("TRNDATE", now()));
        JSONObject reply = ok("Rs " + amount.toPlainString() + " paid to " + payee.getString("NAME") + ". Trn No: " + no);
        reply.getJSONObject("MRRESP").put("BAL", m.getString("BAL"));
        return reply;
    }

    private JSONObject rmgSender(String mobile) throws Exception {
        JSONArray senders = data.getJSONArray("rmgSenders");
        for (int i = 0; i < senders.length(); i++) {
            if (senders.getJSONObject(i).getString("MOBILE").equals(mobile)) {
                return ok(new JSONObject(senders.getJSONObject(i).toString()).put("VERIFYCHARGE", "3.00"));
            }
        }
        return fail("Sender not registered");
    }

    private JSONObject rmgOtp(String mobile, String key, String text) throws Exception {
        String otp = String.format("%06d", random.nextInt(1000000));
        pendingOtp.put(key, otp);
        sms(mobile, text + otp);
        return ok("OTP sent to " + mobile);
    }

    private boolean rmgOtpMatches(String key, String otp) {
        boolean match = otp != null && otp.equals(pendingOtp.get(key));
        if (match) {
            pendingOtp.remove(key);
        }
        return match;
    }

    /** The bank's name for the account, for a charge taken from the member. */
    private JSONObject rmgVerify(JSONObject m, Map<String, String> req) throws Exception {
        JSONArray accounts = data.getJSONArray("bankAccounts");
        for (int i = 0; i < accounts.length(); i++) {
            if (accounts.getJSONObject(i).getString("ACNO").equals(req.get("ACNO"))) {
                book(m, "Account verification " + req.get("ACNO"), BigDecimal.ZERO, new BigDecimal("3.00"));
                return ok("Account verified", new JSONObject().put("RNM", accounts.getJSONObject(i).getString("NAME")));
            }
        }
        return fail("The bank does not know this account");
    }

    /** A new beneficiary for a registered sender, added once the sender gives the OTP sent to it. */
    private JSONObject rmgAdd(Map<String, String> req) throws Exception {
        if (rmgSender(req.get("CUSTOMERNO")).getJSONObject("MRRESP").getString("STCODE").equals("1")) {
            return fail("Sender not registered");
        }
        if (req.get("RECNAME").isEmpty() || !req.get("ACNO").matches("\\d{9,18}") || !req.get("IFSC").matches("[A-Z]{4}0[A-Z0-9]{6}")) {
            return fail("Name, account number and IFSC are needed");
        }
        JSONArray all = data.getJSONArray("rmgBeneficiaries");
        String rno = "R" + (all.length() + 1);
        String bank = "";
        JSONArray banks = data.getJSONArray("rmgBanks");
        for (int i = 0; i < banks.length(); i++) {
            if (String.valueOf(banks.getJSONObject(i).getInt("BANKID")).equals(req.get("BANKID"))) {
                bank = banks.getJSONObject(i).getString("BANKNAME");
            }
        }
        pendingBeneficiaries.put(rno, new JSONObject().put("RNO", rno).put("RID", rno.substring(1)).put("SENDER", req.get("CUSTOMERNO"))
                .put("RNM", req.get("RECNAME")).put("RMNO", req.get("RECMOB")).put("RBNM", bank).put("RIFSC", req.get("IFSC"))
                .put("RACNO", req.get("ACNO")).put("ASTATUS", 1).put("LTD", ""));
        rmgOtp(req.get("CUSTOMERNO"), "RMGB-" + rno, "Your beneficiary OTP is ");
        return ok("OTP sent to the sender", new JSONObject().put("OTPREQ", 1).put("RNO", rno));
    }

    private JSONObject rmgBeneficiaryOtp(Map<String, String> req, boolean resend) throws Exception {
        JSONObject b = pendingBeneficiaries.get(req.get("RECPNO"));
        if (b == null) {
            return fail("No beneficiary waits for an OTP");
        }
        if (resend) {
            return rmgOtp(b.getString("SENDER"), "RMGB-" + b.getString("RNO"), "Your beneficiary OTP is ");
        }
        if (!rmgOtpMatches("RMGB-" + b.getString("RNO"), req.get("OTP"))) {
            return fail("Invalid OTP");
        }
        pendingBeneficiaries.remove(b.getString("RNO"));
        data.getJSONArray("rmgBeneficiaries").put(b);
        return rowsOf(data.getJSONArray("rmgBeneficiaries"), "SENDER", b.getString("SENDER"), "No beneficiary yet");
    }

    /** Earlier beneficiaries with the account number, whoever sent to them. */
    private JSONObject rmgSearch(Map<String, String> req) throws Exception {
        JSONArray all = data.getJSONArray("rmgBeneficiaries");
        JSONArray rows = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject b = all.getJSONObject(i);
            if (b.getString("RACNO").equals(req.get("AN"))) {
                rows.put(new JSONObject().put("BN", b.getString("RNM")).put("BKN", b.getString("RBNM")).put("IFS", b.getString("RIFSC"))
                        .put("ACN", b.getString("RACNO")).put("VER", "Verified").put("LTD", b.getString("LTD")));
            }
        }
        return rows.length() == 0 ? fail("No earlier beneficiary with this account") : ok(rows);
    }

    /** The transfer fee: 1 % of the amount, at least Rs 10. */
    private static BigDecimal rmgFee(BigDecimal amount) {
        return amount.divide(new BigDecimal(100), 2, RoundingMode.HALF_UP).max(BigDecimal.TEN.setScale(2));
    }

    /** A transfer to a sender's beneficiary: the OTP, the sender's limit and the member's balance decide. */
    private JSONObject rmgTransfer(JSONObject m, Map<String, String> req) throws Exception {
        JSONObject sender = null;
        JSONArray senders = data.getJSONArray("rmgSenders");
        for (int i = 0; i < senders.length(); i++) {
            if (senders.getJSONObject(i).getString("MOBILE").equals(req.get("CUSTOMERNO"))) {
                sender = senders.getJSONObject(i);
            }
        }
        JSONObject b = null;
        JSONArray all = data.getJSONArray("rmgBeneficiaries");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("RNO").equals(req.get("RECPNO")) && sender != null
                    && all.getJSONObject(i).getString("SENDER").equals(sender.getString("MOBILE"))) {
                b = all.getJSONObject(i);
            }
        }
        BigDecimal amount = amount(req, "AMOUNT");
        if (b == null) {
            return fail("Unknown beneficiary");
        }
        if (!rmgOtpMatches("RMG-" + sender.getString("MOBILE"), req.get("OTP"))) {
            return fail("Invalid OTP");
        }
        if (amount.signum() <= 0 || amount.compareTo(new BigDecimal(sender.getString("LIMIT"))) > 0) {
            return fail("The amount is beyond the sender's limit of Rs " + sender.getString("LIMIT"));
        }
        BigDecimal fee = rmgFee(amount);
        if (new BigDecimal(m.getString("BAL")).compareTo(amount.add(fee)) < 0) {
            return fail("Insufficient balance");
        }
        String trnId = "RMG" + (++trnNo);
        book(m, "Money transfer " + trnId, BigDecimal.ZERO, amount.add(fee));
        sender.put("LIMIT", new BigDecimal(sender.getString("LIMIT")).subtract(amount).toPlainString());
        b.put("LTD", new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
        data.getJSONArray("rmgTransfers").put(new JSONObject().put("MEMBERID", m.getString("MEMBERID")).put("TRNID", trnId)
                .put("TRNDATE", now()).put("CUSTNAME", sender.getString("NAME")).put("CUSTMOB", sender.getString("MOBILE"))
                .put("AMOUNT", amount.toPlainString()).put("RECNAME", b.getString("RNM")).put("RECMOB", b.getString("RMNO"))
                .put("BANKNAME", b.getString("RBNM")).put("ACNO", b.getString("RACNO")).put("CHANNEL", "IMPS").put("STATUS", "Success")
                .put("FEE", fee.toPlainString()).put("REMARKS", "").put("UTR", "UTR" + (7000000000L + trnNo)).put("SENDER", sender.getString("MOBILE")));
        JSONObject reply = ok("Rs " + amount.toPlainString() + " sent to " + b.getString("RNM") + ". Trn ID " + trnId);
        reply.getJSONObject("MRRESP").put("BAL", m.getString("BAL")).put("LIMIT", sender.getString("LIMIT"));
        return reply;
    }

    /** A failed transfer's refund: an OTP to its sender first, then the amount and fee back to the member. */
    private JSONObject rmgRefund(JSONObject m, Map<String, String> req, boolean refund) throws Exception {
        JSONArray all = data.getJSONArray("rmgTransfers");
        for (int i = 0; i < all.length(); i++) {
            JSONObject t = all.getJSONObject(i);
            if (!t.getString("TRNID").equals(req.get("TRNID")) || !t.getString("MEMBERID").equals(m.getString("MEMBERID"))) {
                continue;
            }
            if (!t.getString("STATUS").equals("Failed")) {
                return fail("Only a failed transfer can be refunded; " + t.getString("TRNID") + " is " + t.getString("STATUS"));
            }
            if (!refund) {
                return rmgOtp(t.getString("SENDER"), "RMGR-" + t.getString("TRNID"), "Your refund OTP is ");
            }
            if (!rmgOtpMatches("RMGR-" + t.getString("TRNID"), req.get("OTP"))) {
                return fail("Invalid OTP");
            }
            BigDecimal back = new BigDecimal(t.getString("AMOUNT")).add(new BigDecimal(t.getString("FEE")));
            book(m, "Refund of " + t.getString("TRNID"), back, BigDecimal.ZERO);
            t.put("STATUS", "Refunded");
            JSONObject reply = ok("Rs " + back.toPlainString() + " refunded for " + t.getString("TRNID"));
            reply.getJSONObject("MRRESP").put("BAL", m.getString("BAL"));
            return reply;
        }
        return fail("Transaction not found");
    }

    /** A money transfer's current status, as the bank reports it. */
    private JSONObject rmgInquiry(JSONObject m, Map<String, String> req) throws Exception {
        JSONArray all = data.getJSONArray("rmgTransfers");
        for (int i = 0; i < all.length(); i++) {
            JSONObject t = all.getJSONObject(i);
            if (t.getString("TRNID").equals(req.get("TRNID")) && t.getString("MEMBERID").equals(m.getString("MEMBERID"))) {
                return t.getString("STATUS").equals("Success")
                        ? ok("Transaction " + t.getString("TRNID") + " is successful, UTR " + t.getString("UTR"))
                        : fail("Transaction " + t.getString("TRNID") + " is " + t.getString("STATUS") + ": " + t.getString("REMARKS"));
            }
        }
        return fail("Transaction not found");
    }

    /** NPP's requests in the names the DMRCMN ones use: its sender, beneficiary and transfer fields; SPTP "NPP". */
    private static void nppFields(Map<String, String> req) {
        req.put("SPTP", "NPP");
        String[][] names = {{"CUSTOMERNO", "CM"}, {"RECPNO", "RNO"}, {"RECNAME", "RNM"}, {"RECMOB", "RMNO"}, {"ACNO", "RACNO"},
                {"IFSC", "RIFSC"}, {"MODE", "TTYP"}};
        for (String[] n : names) {
            if (req.containsKey(n[0]) && !req.containsKey(n[1])) {
                req.put(n[1], req.get(n[0]));
            }
        }
        req.putIfAbsent("CANO", "");
    }

    /** SPTP 2 and NPP confirm senders, beneficiaries, deletions and transfers by OTP; SPTP 5 does not. */
    private static boolean byOtp(Map<String, String> req) {
        return !req.get("SPTP").equals("5");
    }

    private JSONObject dmrResendSenderOtp(Map<String, String> req) throws Exception {
        return dmrSender(req, req.get("CM")) == null ? fail("Sender not registered")
                : rmgOtp(req.get("CM"), "DMRC-" + req.get("SPTP") + req.get("CM"), "Your sender OTP is ");
    }

    private JSONObject dmrSender(Map<String, String> req, String mobile) throws Exception {
        return first(data.getJSONArray("dmrSenders"), "SPTP", req.get("SPTP"), "MOBILE", mobile);
    }

    /** The first row whose keys have the values, as key and value pairs; null if none has. */
    private static JSONObject first(JSONArray all, String... keysAndValues) throws Exception {
        rows:
        for (int i = 0; i < all.length(); i++) {
            for (int k = 0; k < keysAndValues.length; k += 2) {
                if (!all.getJSONObject(i).optString(keysAndValues[k]).equals(keysAndValues[k + 1])) {
                    continue rows;
                }
            }
            return all.getJSONObject(i);
        }
        return null;
    }

    private static JSONObject code(int stcode, String message) throws Exception {
        return new JSONObject().put("MRRESP", new JSONObject().put("STCODE", String.valueOf(stcode)).put("STMSG", message));
    }

    private JSONArray dmrBeneficiaries(Map<String, String> req) throws Exception {
        JSONArray all = data.getJSONArray("dmrBeneficiaries");
        JSONArray rows = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject b = all.getJSONObject(i);
            if (b.getString("SPTP").equals(req.get("SPTP")) && b.getString("SENDER").equals(req.get("CM")) && !b.has("PENDING")) {
                rows.put(b);
            }
        }
        return rows;
    }

    /**
     * A sender of money transfer 3 (SPTP 2), 4 (SPTP 5) or NPP: 2 when it is not registered (4 first for NPP, and for
     * SPTP 2 through gateways 1 and 3, which take the e-KYC before the registration), 3 while its mobile is not
     * verified, 4 while its e-KYC is pending (not for SPTP 5), else its details and beneficiaries. SPTP 5 sends by
     * IMPS only.
     */
    private JSONObject dmrLogin(Map<String, String> req) throws Exception {
        JSONObject s = dmrSender(req, req.get("CM"));
        boolean kycFirst = req.get("SPTP").equals("NPP") || (req.get("SPTP").equals("2") && req.get("BNKPP").matches("BANKLINK[13]"));
        if (s == null && kycFirst && !dmrKycBeforeEnrol.containsKey(req.get("CM"))) {
            return code(4, "Through this gateway a new sender's e-KYC comes first");
        }
        if (s == null) {
            return code(2, "Sender " + req.get("CM") + " is not registered");
        }
        if (!s.getBoolean("VERIFIED")) {
            return code(3, "Verify the sender's mobile with the OTP sent to it");
        }
        if (byOtp(req) && !s.getBoolean("KYC")) {
            return code(4, "The sender's e-KYC is pending");
        }
        return ok(new JSONObject().put("CNO", 1).put("CMNO", s.getString("MOBILE")).put("CNM", s.getString("NAME"))
                .put("LIMIT", s.getString("LIMIT")).put("RVC", "3.00").put("IMPS", 1).put("NEFT", byOtp(req) ? 1 : 0)
                .put("LOCATION", 0).put("RECP", dmrBeneficiaries(req)));
    }

    private JSONObject dmrVerifySender(Map<String, String> req) throws Exception {
        JSONObject s = dmrSender(req, req.get("CM"));
        if (s == null || !rmgOtpMatches("DMRC-" + req.get("SPTP") + req.get("CM"), req.get("OTP"))) {
            return fail("Invalid OTP");
        }
        s.put("VERIFIED", true);
        return ok("Sender " + s.getString("MOBILE") + " verified");
    }

    /**
     * A new sender; SPTP 2 also needs its Aadhaar number. SPTP 2 and NPP verify its mobile by OTP (and keep an e-KYC
     * done before), SPTP 5 takes it at once.
     */
    private JSONObject dmrEnroll(Map<String, String> req) throws Exception {
        String mobile = req.get("CUSTOMERNO");
        boolean sptp2 = req.get("SPTP").equals("2");
        boolean byOtp = byOtp(req);
        if (dmrSender(req, mobile) != null) {
            return fail("Sender " + mobile + " is already registered");
        }
        String kyc = byOtp ? dmrKycBeforeEnrol.get(mobile) : null;
        if (kyc != null && sptp2 && !kyc.equals(req.get("CANO"))) {
            return fail("The Aadhaar number does not match the e-KYC");
        }
        if (!mobile.matches("\\d{10}") || req.get("FNAME").isEmpty() || !req.get("PC").matches("\\d{6}")
                || (sptp2 && !req.get("CANO").matches("\\d{12}"))) {
            return fail(sptp2 ? "Mobile, name, pincode and a 12-digit Aadhaar number are needed" : "Mobile, name and pincode are needed");
        }
        data.getJSONArray("dmrSenders").put(new JSONObject().put("SPTP", req.get("SPTP")).put("MOBILE", mobile)
                .put("NAME", req.get("FNAME") + " " + req.get("LNAME")).put("LIMIT", "25000.00").put("CANO", kyc != null ? kyc : req.get("CANO"))
                .put("VERIFIED", !byOtp).put("KYC", kyc != null));
        if (!byOtp) {
            return ok("Sender " + mobile + " registered", new JSONObject().put("OTPREQ", 0));
        }
        rmgOtp(mobile, "DMRC-" + req.get("SPTP") + mobile, "Your sender OTP is ");
        return ok("OTP sent to " + mobile, new JSONObject().put("OTPREQ", 1));
    }

    /**
     * The sender's Aadhaar e-KYC: the Aadhaar number it registered with (or, before registering, the one it registers
     * with) and a biometric capture the device read.
     */
    private JSONObject dmrKyc(Map<String, String> req) throws Exception {
        JSONObject s = dmrSender(req, req.get("CUSTOMERNO"));
        if (s == null && !byOtp(req)) {
            return fail("Sender not registered");
        }
        if (!req.get("ADRNO").matches("\\d{12}") || (s != null && !req.get("ADRNO").equals(s.getString("CANO")))) {
            return fail("The Aadhaar number does not match the sender's");
        }
        if (!captured(req.get("PID"), false)) {
            return fail("The biometric data could not be read");
        }
        if (s == null) {
            dmrKycBeforeEnrol.put(req.get("CUSTOMERNO"), req.get("ADRNO"));
            return ok("e-KYC done; register the sender now");
        }
        s.put("KYC", true);
        return ok("e-KYC done for " + s.getString("NAME"));
    }

    /** A capture the device read: PidData with errCode 0 and its Data, or (where a face picture serves) a JPEG. */
    private static boolean captured(String base64, boolean facePicture) {
        byte[] bytes = Base64.getDecoder().decode(base64);
        String pid = new String(bytes, StandardCharsets.UTF_8);
        return pid.contains("errCode=\"0\"") && pid.contains("<Data")
                || facePicture && bytes.length > 2 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8;
    }

    /** A beneficiary for a sender, not yet verified; SPTP 2 and NPP add it once the sender gives the OTP sent to it. */
    private JSONObject dmrAdd(Map<String, String> req) throws Exception {
        if (dmrSender(req, req.get("CM")) == null) {
            return fail("Sender not registered");
        }
        JSONObject bank = first(data.getJSONArray("rmgBanks"), "BANKID", req.get("BANKID"));
        if (bank == null || req.get("RNM").isEmpty() || !req.get("RACNO").matches("\\d{9,18}")
                || !req.get("RIFSC").matches("[A-Z]{4}0[A-Z0-9]{6}")) {
            return fail("Bank, name, account number and IFSC are needed");
        }
        JSONArray all = data.getJSONArray("dmrBeneficiaries");
        String rno = "D" + (++trnNo);
        JSONObject b = new JSONObject().put("SPTP", req.get("SPTP")).put("SENDER", req.get("CM")).put("RNO", rno)
                .put("RID", rno.substring(1)).put("RNM", req.get("RNM")).put("RMNO", req.get("RMNO")).put("RBNM", bank.getString("BANKNAME"))
                .put("RIFSC", req.get("RIFSC")).put("RACNO", req.get("RACNO")).put("ASTATUS", 0);
        all.put(b);
        if (!byOtp(req)) {
            return ok("Beneficiary added", new JSONObject().put("OTPREQ", 0));
        }
        b.put("PENDING", true);
        rmgOtp(req.get("CM"), "DMRB-" + rno, "Your beneficiary OTP is ");
        return ok("OTP sent to the sender", new JSONObject().put("OTPREQ", 1).put("RNO", rno));
    }

    /** Adding with the OTP; deleting, by OTP but for SPTP 5; each answers with the list left. */
    private JSONObject dmrBeneficiary(String method, Map<String, String> req) throws Exception {
        JSONArray all = data.getJSONArray("dmrBeneficiaries");
        JSONObject b = first(all, "SPTP", req.get("SPTP"), "SENDER", req.get("CM"), "RNO", req.get("RNO"));
        if (b == null) {
            return fail("Unknown beneficiary");
        }
        if (method.equals("DMRCMN_ResendABOTP")) {
            return rmgOtp(req.get("CM"), "DMRB-" + b.getString("RNO"), "Your beneficiary OTP is ");
        }
        if (method.equals("DMRCMN_ResendDBOTP") || (method.equals("DMRCMN_DeleteBeneficiary") && byOtp(req))) {
            rmgOtp(req.get("CM"), "DMRD-" + b.getString("RNO"), "Your beneficiary delete OTP is ");
            return ok("OTP sent to the sender", new JSONObject().put("OTPREQ", 1));
        }
        if (!method.equals("DMRCMN_DeleteBeneficiary")
                && !rmgOtpMatches((method.equals("DMRCMN_SubmitABOTP") ? "DMRB-" : "DMRD-") + b.getString("RNO"), req.get("OTP"))) {
            return fail("Invalid OTP");
        }
        if (method.equals("DMRCMN_SubmitABOTP")) {
            b.remove("PENDING");
            return ok(dmrBeneficiaries(req));
        }
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i) == b) {
                all.remove(i);
            }
        }
        return ok(dmrBeneficiaries(req));
    }

    /** The account checked with its bank for the member's Rs 3.00: the beneficiary is verified under the bank's name. */
    private JSONObject dmrVerify(JSONObject m, Map<String, String> req) throws Exception {
        JSONObject b = first(data.getJSONArray("dmrBeneficiaries"), "SPTP", req.get("SPTP"), "SENDER", req.get("CM"), "RNO", req.get("RNO"));
        JSONObject account = b == null ? null : first(data.getJSONArray("bankAccounts"), "ACNO", b.getString("RACNO"));
        if (account == null) {
            return fail("The bank does not know this account");
        }
        book(m, "Account verification " + b.getString("RACNO"), BigDecimal.ZERO, new BigDecimal("3.00"));
        b.put("RNM", account.getString("NAME")).put("ASTATUS", 1);
        return ok(dmrBeneficiaries(req));
    }

    /** A transfer's charge within the sender's limit; but for SPTP 5 an OTP goes to the sender under a new OTPREF. */
    private JSONObject dmrCharge(Map<String, String> req, boolean otpOnly) throws Exception {
        String sender = otpOnly ? req.get("CUSTOMERNO") : req.get("CM");
        JSONObject s = dmrSender(req, sender);
        BigDecimal amount = amount(req, "AMT");
        if (s == null || (!otpOnly && first(dmrBeneficiaries(req), "RNO", req.get("RNO")) == null)) {
            return fail("Unknown beneficiary");
        }
        if (!otpOnly && (amount.signum() <= 0 || amount.compareTo(new BigDecimal(s.getString("LIMIT"))) > 0)) {
            return fail("The amount is beyond the sender's limit of Rs " + s.getString("LIMIT"));
        }
        String ref = "";
        if (otpOnly || byOtp(req)) {
            ref = "OR" + (++trnNo);
            rmgOtp(sender, "DMRT-" + ref + sender, "Your transfer OTP is ");
        }
        return ok(otpOnly ? "OTP sent" : "Rs " + rmgFee(amount).toPlainString(), new JSONObject().put("OTPREF", ref));
    }

    /** A transfer: but for SPTP 5 the OTP of its OTPREF; then the sender's limit and the member's balance decide. */
    private JSONObject dmrTransfer(JSONObject m, Map<String, String> req) throws Exception {
        JSONObject s = dmrSender(req, req.get("CM"));
        JSONObject b = s == null ? null : first(dmrBeneficiaries(req), "RNO", req.get("RNO"));
        BigDecimal amount = amount(req, "AMT");
        if (b == null) {
            return fail("Unknown beneficiary");
        }
        if (byOtp(req) && !rmgOtpMatches("DMRT-" + req.get("OTPREF") + req.get("CM"), req.get("OTP"))) {
            return fail("Invalid OTP");
        }
        if (amount.signum() <= 0 || amount.compareTo(new BigDecimal(s.getString("LIMIT"))) > 0) {
            return fail("The amount is beyond the sender's limit of Rs " + s.getString("LIMIT"));
        }
        BigDecimal fee = rmgFee(amount);
        if (new BigDecimal(m.getString("BAL")).compareTo(amount.add(fee)) < 0) {
            return fail("Insufficient balance");
        }
        String trnId = "DMR" + (++trnNo);
        book(m, "Money transfer " + trnId, BigDecimal.ZERO, amount.add(fee));
        s.put("LIMIT", new BigDecimal(s.getString("LIMIT")).subtract(amount).toPlainString());
        data.getJSONArray("dmrTransfers").put(new JSONObject().put("SPTP", req.get("SPTP")).put("MEMBERID", m.getString("MEMBERID"))
                .put("TRNID", trnId).put("TRNDATE", now()).put("CUSTMOB", s.getString("MOBILE")).put("RECNAME", b.getString("RNM"))
                .put("ACNO", b.getString("RACNO")).put("AMOUNT", amount.toPlainString()).put("FEE", fee.toPlainString())
                .put("MODE", req.get("TTYP").equals("2") ? "NEFT" : "IMPS").put("STATUS", "Success"));
        return ok("Rs " + amount.toPlainString() + " sent to " + b.getString("RNM") + ". Trn ID " + trnId, new JSONObject()
                .put("BALANCE", m.getString("BAL")).put("DISCOUNT", m.getString("COMM")).put("OS", m.getString("OS"))
                .put("LIMIT", s.getString("LIMIT")));
    }

    /** NPP's account check before adding: the sender's OTP of the OTPREF, then the bank's name for the member's Rs 3.00. */
    private JSONObject nppVerifyAccount(JSONObject m, Map<String, String> req) throws Exception {
        if (!rmgOtpMatches("DMRT-" + req.get("OTPREF") + req.get("CM"), req.get("OTP"))) {
            return fail("Invalid OTP");
        }
        if (!captured(req.get("PID"), true)) {
            return fail("The biometric data could not be read");
        }
        JSONObject account = first(data.getJSONArray("bankAccounts"), "ACNO", req.get("RACNO"));
        if (account == null) {
            return fail("The bank does not know this account");
        }
        book(m, "Account verification " + req.get("RACNO"), BigDecimal.ZERO, new BigDecimal("3.00"));
        return ok("Account verified", new JSONObject().put("RNM", account.getString("NAME")));
    }

    /** Earlier NPP beneficiaries with the account number, whoever sent to them. */
    private JSONObject nppSearch(Map<String, String> req) throws Exception {
        JSONArray all = data.getJSONArray("dmrBeneficiaries");
        JSONArray rows = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject b = all.getJSONObject(i);
            if (b.getString("SPTP").equals("NPP") && b.getString("RACNO").equals(req.get("AN")) && !b.has("PENDING")) {
                rows.put(new JSONObject().put("BN", b.getString("RNM")).put("BKN", b.getString("RBNM")).put("IFS", b.getString("RIFSC"))
                        .put("ACN", b.getString("RACNO")).put("VER", b.getInt("ASTATUS") == 1 ? "Verified" : "Not verified").put("LTD", ""));
            }
        }
        return rows.length() == 0 ? fail("No earlier beneficiary with this account") : ok(rows);
    }

    private JSONObject dmrReport(JSONObject m, Map<String, String> req) throws Exception {
        JSONArray all = data.getJSONArray("dmrTransfers");
        JSONArray rows = new JSONArray();
        for (int i = all.length() - 1; i >= 0; i--) {
            if (all.getJSONObject(i).getString("MEMBERID").equals(m.getString("MEMBERID"))
                    && all.getJSONObject(i).getString("SPTP").equals(req.get("SPTP"))) {
                rows.put(all.getJSONObject(i));
            }
        }
        return rows.length() == 0 ? fail("No money transfer yet") : ok(rows);
    }

    /** KYC documents: PAN and at least one of Aadhaar, driving licence, election card or GST, each well formed. */
    private JSONObject kycUpload(JSONObject m, Map<String, String> req) throws Exception {
        if (req.get("PAN") == null || !req.get("PAN").toUpperCase().matches("[A-Z]{5}[0-9]{4}[A-Z]")) {
            return fail("Invalid PAN number");
        }
        if (req.get("AADHAR").isEmpty() && req.get("DL").isEmpty() && req.get("EC").isEmpty() && req.get("GST").isEmpty()) {
            return fail("One more document is needed");
        }
        if (!req.get("AADHAR").isEmpty() && !req.get("AADHAR").matches("\\d{12}")) {
            return fail("Invalid Aadhaar number");
        }
        if (!req.get("GST").isEmpty() && !req.get("GST").toUpperCase().matches("\\d{2}[A-Z]{5}\\d{4}[A-Z][A-Z0-9]Z[A-Z0-9]")) {
            return fail("Invalid GST number");
        }
        if (req.get("PANIMG").isEmpty()) {
            return fail("Please attach the PAN card's picture");
        }
        m.put("KYCS", "2").put("PCN", req.get("PAN").toUpperCase()).put("AN", req.get("AADHAR"));
        return ok("Documents received; KYC is under review");
    }

    /** An mATM request: cash withdrawal (MT 14, with an amount) or balance enquiry (MT 13). */
    private JSONObject matmParameters(JSONObject m, Map<String, String> req) throws Exception {
        boolean withdrawal = "14".equals(req.get("MT"));
        BigDecimal amount = amount(req, "AMT");
        if (!req.get("CUMOBNO").matches("\\d{10}")) {
            return fail("Invalid customer mobile number");
        }
        if (withdrawal && (amount.compareTo(new BigDecimal(100)) < 0 || amount.compareTo(new BigDecimal(10000)) > 0)) {
            return fail("Cash withdrawal must be between Rs 100 and Rs 10000");
        }
        String reqId = "MA" + (++trnNo);
        pendingMatm.put(reqId, new JSONObject().put("MT", req.get("MT")).put("CUMOBNO", req.get("CUMOBNO"))
                .put("AMT", withdrawal ? amount.toPlainString() : "0.00").put("MEMBERID", m.getString("MEMBERID")));
        return ok(new JSONObject().put("REQID", reqId).put("PID", "PARTNER01").put("JWTKEY", "JWT" + random.nextInt(1000000)));
    }

    /** The card device's result: a withdrawal the customer made credits the member's wallet with the cash given. */
    private JSONObject matmUpdate(JSONObject m, Map<String, String> req) throws Exception {
        JSONObject p = pendingMatm.remove(req.get("REFNO"));
        if (p == null || !p.getString("MEMBERID").equals(m.getString("MEMBERID"))) {
            return fail("Unknown mATM request");
        }
        JSONObject result = new JSONObject(req.get("RES").isEmpty() ? "{}" : req.get("RES"));
        boolean done = result.optBoolean("status", false);
        String rrn = String.valueOf(100000000000L + trnNo);
        matm.put(new JSONObject(p.toString()).put("TRNID", req.get("REFNO")).put("RRN", rrn).put("TRNDATE", now())
                .put("STATUS", done ? "Success" : "Failed").put("TYPE", p.getString("MT").equals("14") ? "Cash Withdrawal" : "Balance Enquiry"));
        if (!done) {
            return fail("The card transaction failed");
        }
        if (p.getString("MT").equals("14")) {
            book(m, "mATM cash withdrawal " + req.get("REFNO"), new BigDecimal(p.getString("AMT")), BigDecimal.ZERO);
        }
        return ok(new JSONObject().put("MSG", p.getString("MT").equals("14") ? "Cash withdrawal of Rs " + p.getString("AMT")
                + " successful" : "Balance enquiry successful").put("TRDATE", now()).put("RRN", rrn).put("AAB", result.optString("balance", "NA")));
    }

    private JSONObject matmReport(JSONObject m, Map<String, String> req) throws Exception {
        JSONArray rows = new JSONArray();
        for (int i = 0; i < matm.length(); i++) {
            JSONObject t = matm.getJSONObject(i);
            if (t.getString("MEMBERID").equals(m.getString("MEMBERID")) && inRange(t.getString("TRNDATE"), req)) {
                rows.put(t);
            }
        }
        return rows.length() == 0 ? fail("No mATM transaction in these dates") : ok(rows);
    }

    /** A coupon code credits its amount once per member. */
    private JSONObject redeem(JSONObject m, Map<String, String> req) throws Exception {
        JSONArray coupons = data.getJSONArray("coupons");
        for (int i = 0; i < coupons.length(); i++) {
            JSONObject coupon = coupons.getJSONObject(i);
            if (!coupon.getString("CODE").equalsIgnoreCase(req.get("CODE"))) {
                continue;
            }
            String used = coupon.optString("USEDBY") + ",";
            if (used.contains("," + m.getString("MEMBERID") + ",")) {
                return fail("You have already redeemed this code");
            }
            coupon.put("USEDBY", used + m.getString("MEMBERID"));
            BigDecimal amount = new BigDecimal(coupon.getString("AMOUNT"));
            book(m, "Redeemed " + coupon.getString("CODE"), amount, BigDecimal.ZERO);
            JSONObject reply = ok("Rs " + amount.toPlainString() + " added to your wallet");
            reply.getJSONObject("MRRESP").put("BAL", m.getString("BAL"));
            return reply;
        }
        return fail("Invalid code");
    }

    /** The bill due on a customer number of a billing operator. */
    private JSONObject billFetch(Map<String, String> req) throws Exception {
        JSONArray bills = data.getJSONArray("bills");
        for (int i = 0; i < bills.length(); i++) {
            JSONObject bill = bills.getJSONObject(i);
            if (bill.getString("OPCODE").equals(req.get("OPCODE")) && bill.getString("CUSTOMERNO").equals(req.get("CUSTOMERNO"))) {
                return ok(bill);
            }
        }
        return fail("No bill is due for this number");
    }

    /** The activation offers of an operator for a box type. */
    private JSONObject dthOffers(Map<String, String> req) throws Exception {
        JSONArray offers = data.getJSONObject("dthActivation").getJSONArray("offers");
        JSONArray rows = new JSONArray();
        for (int i = 0; i < offers.length(); i++) {
            JSONObject o = offers.getJSONObject(i);
            if (o.getString("OPERATOR").equals(req.get("SERID")) && o.getString("BOX").equals(req.get("BOXTYPE"))) {
                rows.put(o);
            }
        }
        return rows.length() == 0 ? fail("No offer for this choice") : ok(rows);
    }

    /** A new DTH connection: the offer's amount less its discount is debited; the request is kept as a transaction. */
    private JSONObject dthActivation(JSONObject m, Map<String, String> req) throws Exception {
        JSONArray offers = data.getJSONObject("dthActivation").getJSONArray("offers");
        for (int i = 0; i < offers.length(); i++) {
            JSONObject o = offers.getJSONObject(i);
            if (!o.getString("OFFERID").equals(req.get("OFFERID"))) {
                continue;
            }
            if (req.get("FNAME").isEmpty() || !req.get("MOBILE").matches("\\d{10}") || !req.get("PINCODE").matches("\\d{6}")) {
                return fail("Customer details are incomplete");
            }
            int connections = Integer.parseInt(req.get("CONNECTIONS"));
            BigDecimal cost = new BigDecimal(o.getString("AMOUNT")).subtract(new BigDecimal(o.getString("DISCOUNT")))
                    .multiply(new BigDecimal(connections));
            BigDecimal balance = new BigDecimal(m.getString("BAL"));
            if (balance.compareTo(cost) < 0) {
                return fail("Insufficient balance");
            }
            String no = "T" + (++trnNo);
            book(m, "DTH activation " + no, BigDecimal.ZERO, cost);
            JSONObject op = operator("SERVICEID", o.getString("OPERATOR"));
            transactions.put(new JSONObject().put("TRNNO", no).put("MEMBERID", m.getString("MEMBERID"))
                    .put("TRNDATE", new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date()))
                    .put("CUSTOMERMOBILE", req.get("MOBILE")).put("AMOUNT", cost.setScale(2, RoundingMode.HALF_UP).toPlainString())
                    .put("STATUSTEXT", "Pending").put("STATUSMSG", "Activation requested")
                    .put("SERVICENAME", op.getString("SERVICENAME")).put("SERVICEID", op.getString("SERVICEID"))
                    .put("SERVICETYPE", "2").put("OPRID", "").put("OPRI", op.getString("SERVICEID"))
                    .put("FIRMNAME", m.getString("FIRM")).put("RTDP", "0").put("RTDR", "0"));
            JSONObject reply = ok("Activation request " + no + " registered for " + req.get("FNAME") + " " + req.get("LNAME"));
            reply.getJSONObject("MRRESP").put("BAL", m.getString("BAL"));
            return reply;
        }
        return fail("Please select an offer");
    }

    private JSONObject offers(String kind, String opCode) throws Exception {
        JSONObject all = data.getJSONObject(kind);
        return all.has(opCode) ? ok(all.getJSONArray(opCode)) : fail("No plans found for this operator");
    }

    /** The DTH customer's operator, details or refresh, from the DTH customers. */
    private JSONObject dth(String method, Map<String, String> req) throws Exception {
        String id = method.equals("DTHOperatorCheck") ? req.get("MOBNO") : req.get("MOBILE");
        JSONArray customers = data.getJSONArray("dthCustomers");
        for (int i = 0; i < customers.length(); i++) {
            JSONObject c = customers.getJSONObject(i);
            if (!c.getString("CUSTOMERID").equals(id)) {
                continue;
            }
            JSONObject op = operator("SERVICEID", c.getString("SERVICEID"));
            if (method.equals("DTHOperatorCheck")) {
                return ok(new JSONObject().put("OPER", op.getString("SERVICENAME")));
            }
            if (!c.getString("SERVICEID").equals(req.get("SERID"))) {
                break;
            }
            if (method.equals("GetDTHRefresh")) {
                return ok(new JSONObject().put("CSTNO", id).put("OPR", op.getString("SERVICENAME"))
                        .put("DESC", "Refresh sent to the set-top box"));
            }
            return ok(new JSONObject().put("F1", "Name : " + c.getString("NAME")).put("F2", "Plan : " + c.getString("PLAN"))
                    .put("F3", "Balance : " + c.getString("BALANCE")).put("F4", "Monthly : " + c.getString("MONTHLY"))
                    .put("F5", "Next due : " + c.getString("DUEDATE")).put("F6", "Operator : " + op.getString("SERVICENAME")));
        }
        return fail("Customer not found");
    }

    private JSONObject lastRecharges(JSONObject m) throws Exception {
        JSONArray rows = new JSONArray();
        for (int i = transactions.length() - 1; i >= 0 && rows.length() < 10; i--) {
            if (transactions.getJSONObject(i).getString("MEMBERID").equals(m.getString("MEMBERID"))) {
                rows.put(transactions.getJSONObject(i));
            }
        }
        return rows.length() == 0 ? fail("No recharges yet") : ok(rows);
    }

    private JSONObject complaint(JSONObject m, Map<String, String> req) throws Exception {
        String id = "C" + (complaints.length() + 1001);
        complaints.put(new JSONObject().put("CID", id).put("MEMBERID", m.getString("MEMBERID")).put("TYPE", req.get("TYPE"))
                .put("DESCRIPTION", req.get("MSG")).put("TRNNO", req.get("TRNNO"))
                .put("CDATE", new SimpleDateFormat("dd/MM/yyyy").format(new Date())).put("STATUS", "PENDING").put("REPLY", ""));
        return ok("Complaint registered. Complaint No: " + id);
    }

    private JSONObject operator(String key, String value) throws Exception {
        JSONArray all = data.getJSONArray("operators");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString(key).equals(value)) {
                return all.getJSONObject(i);
            }
        }
        return null;
    }

    /** The counter tells how many call-backs are left today; a request uses one. */
    private JSONObject clickToCall(JSONObject m, boolean request) throws Exception {
        String mobile = m.getString("MOBNO");
        int left = data.getInt("clickToCallPerDay") - callsMade.getOrDefault(mobile, 0);
        if (left <= 0) {
            return fail("No call-back requests left today");
        }
        if (!request) {
            return ok("You have " + left + " call-back requests left today. Shall our team call you on " + mobile + "?");
        }
        callsMade.put(mobile, callsMade.getOrDefault(mobile, 0) + 1);
        return ok("Our team will call you on " + mobile + " shortly");
    }

    /** A password, mobile number or SMS PIN change: the old value and the SMS PIN must match. */
    private JSONObject change(JSONObject m, String key, String oldValue, String newValue, String smsPin, String done)
            throws Exception {
        if (!m.getString(key).equals(oldValue)) {
            return fail("The old value is not correct");
        }
        if (!m.getString("SMSPWD").equals(smsPin)) {
            return fail("Invalid SMS PIN");
        }
        if (newValue == null || newValue.isEmpty() || (key.equals("MOBNO") && member(newValue) != null)) {
            return fail("The new value cannot be used");
        }
        m.put(key, newValue);
        return ok(done);
    }

    private JSONObject updateProfile(JSONObject m, Map<String, String> req) throws Exception {
        for (String key : new String[]{"FNAME", "LNAME", "ADD", "PC", "AN", "PCN", "STID"}) {
            m.put(key, req.get(key));
        }
        return ok("Profile updated");
    }

    private JSONArray operators() throws Exception {
        JSONArray rows = new JSONArray();
        JSONArray all = data.getJSONArray("operators");
        for (int i = 0; i < all.length(); i++) {
            JSONObject op = new JSONObject(all.getJSONObject(i).toString());
            op.put("LINK", "").put("REMARKS", "");
            rows.put(op);
        }
        return rows;
    }

    private JSONObject memberList(JSONObject parent) throws Exception {
        JSONArray rows = new JSONArray();
        JSONArray members = data.getJSONArray("members");
        for (int i = 0; i < members.length(); i++) {
            JSONObject m = members.getJSONObject(i);
            if (m.getString("PARENTID").equals(parent.getString("MEMBERID"))) {
                rows.put(new JSONObject().put("FIRMNAME", m.getString("FIRM"))
                        .put("MEMBERNAME", m.getString("FNAME") + " " + m.getString("LNAME"))
                        .put("MOBILENO", m.getString("MOBNO")).put("COMMISSION", m.getString("COMM"))
                        .put("BALANCE", m.getString("BAL")).put("MEMBERID", m.getString("MEMBERID"))
                        .put("MEMBERCODE", m.getString("MEMBERCODE")).put("DMRBAL", m.getString("DMRBAL")));
            }
        }
        return rows.length() == 0 ? fail("No member found") : ok(rows);
    }

    private JSONObject newsList() throws Exception {
        JSONArray rows = new JSONArray();
        JSONArray news = data.getJSONArray("news");
        for (int i = 0; i < news.length(); i++) {
            rows.put(new JSONObject().put("NEWS", news.getString(i)));
        }
        return rows.length() == 0 ? fail("No news") : ok(rows);
    }

    /** Each banner is a picture of its colour, made here as a PNG. */
    private JSONObject banners() throws Exception {
        JSONArray rows = new JSONArray();
        JSONArray all = data.getJSONArray("banners");
        for (int i = 0; i < all.length(); i++) {
            JSONObject b = all.getJSONObject(i);
            BufferedImage image = new BufferedImage(320, 120, BufferedImage.TYPE_INT_RGB);
            int rgb = Integer.parseInt(b.getString("COLOR").substring(1), 16);
            for (int y = 0; y < image.getHeight(); y++) {
                for (int x = 0; x < image.getWidth(); x++) {
                    image.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            rows.put(new JSONObject().put("IMG", Base64.getEncoder().encodeToString(png.toByteArray()))
                    .put("LINK", b.getString("LINK")));
        }
        return ok(rows);
    }

    private JSONObject member(String mobile) throws Exception {
        return find("MOBNO", mobile);
    }

    private JSONObject byId(String id) throws Exception {
        return find("MEMBERID", id);
    }

    private JSONObject find(String key, String value) throws Exception {
        JSONArray members = data.getJSONArray("members");
        for (int i = 0; i < members.length(); i++) {
            if (members.getJSONObject(i).getString(key).equals(value)) {
                return members.getJSONObject(i);
            }
        }
        return null;
    }

    private void sms(String mobile, String text) throws IOException {
        try (FileWriter out = new FileWriter(smsOutbox, true)) {
            out.write(mobile + ": " + text + "\n");
        }
    }

    private static JSONObject ok(Object stmsg) throws Exception {
        return new JSONObject().put("MRRESP", new JSONObject().put("STCODE", "0").put("STMSG", stmsg));
    }

    private static JSONObject ok(String stmsg, JSONObject fields) throws Exception {
        fields.put("STCODE", "0").put("STMSG", stmsg);
        return new JSONObject().put("MRRESP", fields);
    }

    private static JSONObject fail(String message) throws Exception {
        return new JSONObject().put("MRRESP", new JSONObject().put("STCODE", "1").put("STMSG", message));
    }

    /** The MRREQ's fields, unescaped. */
    static Map<String, String> fields(String mrreq) {
        Map<String, String> f = new HashMap<>();
        Matcher m = Pattern.compile("<(\\w+)>([^<]*)</\\1>").matcher(mrreq);
        while (m.find()) {
            f.put(m.group(1), unxml(m.group(2)));
        }
        return f;
    }

    static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static String unxml(String s) {
        return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&");
    }

    /** Runs the server: StubServer DATA_FILE SMS_OUTBOX PORT KEYSTORE PASSWORD. */
    public static void main(String[] args) throws Exception {
        new StubServer(args[0], args[1]).start(Integer.parseInt(args[2]), args[3], args[4]);
        System.out.println("stub server on https://127.0.0.1:" + args[2]);
    }
}
