/*
 * Gson model of a company record with identity, contact, certificate, payment, inspection and
 * approval-workflow fields. Field names must match the server's JSON keys exactly, including case,
 * because Gson maps by field name when no @SerializedName is given. Fields named as times, such as
 * EnteredOn, CertificateExpiryDate and PaymentExpiryOn, are held as int, so their encoding is
 * whatever the server sends. Several names repeat with a numeric suffix, such as CompanyUno1,
 * CompanyUno2, Active1 and EnteredBy1; each is a separate field mapped to its own key.
 */
package dt.fieldman.dt.model;

import com.google.gson.annotations.Expose;

public class Company {
    @Expose
    public int CompanyUno;
    @Expose
    public String CompanyName;
    @Expose
    public String ApproverEmailID;
    @Expose
    public int RequestID;
    @Expose
    public boolean IsRemainderSent;
    @Expose
    public int Active2;
    @Expose
    public int CompanyUno2;
    @Expose
    public String CompanyShortName;
    @Expose
    public int LanguageUno;
    @Expose
    public String CompanyName1;
    @Expose
    public int CompanyUno1;
    @Expose
    public int Active1;
    @Expose
    public String RequestNumber;
    @Expose
    public int EnteredOn;
    @Expose
    public String ContactPersonName;
    @Expose
    public int DeletedOn;
    public int ApplicationServerCompanyUno;
    @Expose
    public String LastComment;
    @Expose
    public int PaymentDoneOn;
    @Expose
    public int DeletedBy;
    @Expose
    public int EnteredBy;
    @Expose
    public int ModifiedOn;
    @Expose
    public int LastStatusUpdateOn;
    @Expose
    public int Active;
    @Expose
    public int WorkshopUno;
    @Expose
    public int EnteredBy1;
    @Expose
    public int EnteredOn1;
    @Expose
    public int LastCommentBy;
    @Expose
    public int CompanyActivityUno;
    @Expose
    public int RemainderSentOn;
    @Expose
    public String CertificateNumber;
    @Expose
    public int CertificateIssueDate;
    @Expose
    public String CertificateFileName;
    @Expose
    public String CompanyAddress;
    @Expose
    public int SupplierUno;
    @Expose
    public String CertificateFileExtension;
    @Expose
    public int NoOfInspections;
    @Expose
    public int CompanyActivityApprovedBy;
    @Expose
    public int CertificateExpiryDate;
    @Expose
    public int PaymentExpiryOn;
    @Expose
    public int CompanyActivityDetailsUno;
    @Expose
    public String TrafficFileNumber;
    @Expose
    public int SubmittedBy;
    @Expose
    public int CompanyActivityApprovalStatusUno;
    @Expose
    public int CompanyActivityRelationDetailsUno;
    @Expose
    public int CompanyActivityDetailsUno1;
    @Expose
    public int ModifiedBy;
    @Expose
    public String CertificateFileContentType;
}
