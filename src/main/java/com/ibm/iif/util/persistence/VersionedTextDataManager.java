package com.ibm.iif.util.persistence;

import com.ibm.iif.util.persistence.dto.TextAttributesDto;
import com.ibm.iif.util.persistence.dto.TextDataDto;
import com.ibm.swservices.exception.InvalidRequestException;
import com.ibm.swservices.exception.NoRecordException;
import com.ibm.swservices.exception.TransientException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.logging.Logger;

/**
 * Versioned text documents (P&IDs) in an H2 database, one row per uid; its version counts the
 * saves. The JDBC URL is the system property visualizer.db.url; the table (textstore.sql) is
 * created when missing. Status: 1 released, 2 private, 3 archived.
 */
public class VersionedTextDataManager
{
	private static final String COLUMNS = "UID, VERSION, TEXT_TYPE, TEXT_STATUS, DESCRIPTION, OWNER_ID, RSM_DOCUMENT_REFERENCE, LAST_UPDATE";

	private Logger m_log = Logger.getLogger(getClass().getName());

	/**
	 * Stores a new document with the attributes' version, type and status; a new uid when the
	 * attributes have none. Returns the uid.
	 */
	public String createTextData(TextAttributesDto att, String text) throws TransientException
	{
		String uid = att.getUid() != null ? att.getUid() : UUID.randomUUID().toString();
		m_log.fine("create " + uid);
		update("INSERT INTO TEXT_STORE (" + COLUMNS + ", TEXT_DATA) VALUES (?, ?, ?, ?, ?, ?, ?, CURRENT_TIMESTAMP, ?)",
				uid, att.getVersion(), att.getTextType(), att.getTextStatus(), att.getDescription(),
				att.getOwnerId(), att.getRsmDocumentReference(), text);
		return uid;
	}

	public TextDataDto getTextData(String uid, int type, int version) throws TransientException, NoRecordException
	{
		return get(" AND VERSION = ?", uid, type, version);
	}

	/**
	 * The document if it has the given status; any user may read it.
	 */
	public TextDataDto getTextDataForOwner(String uid, int type, int status, String owner) throws TransientException, NoRecordException
	{
		return get(" AND TEXT_STATUS = ?", uid, type, status);
	}

	/**
	 * Marks the owner's document as under edit by the owner, and returns it.
	 */
	public TextDataDto getTextDataForEdit(String uid, int type, String owner) throws TransientException, NoRecordException, InvalidRequestException
	{
		change(uid, type, "EDITOR = ? WHERE UID = ? AND TEXT_TYPE = ? AND OWNER_ID = ? AND (EDITOR IS NULL OR EDITOR = ?)",
				owner, uid, type, owner, owner);
		return get("", uid, type);
	}

	/**
	 * Saves the text of the owner's document at its current version, and the status when one is
	 * given; the version then counts up.
	 */
	public void saveTextData(TextDataDto data, Integer newStatus) throws TransientException, NoRecordException, InvalidRequestException
	{
		change(data.getUid(), data.getTextType(), "TEXT_DATA = ?, TEXT_STATUS = COALESCE(?, TEXT_STATUS), VERSION = VERSION + 1, "
				+ "LAST_UPDATE = CURRENT_TIMESTAMP WHERE UID = ? AND TEXT_TYPE = ? AND OWNER_ID = ? AND VERSION = ?",
				data.getTextData(), newStatus, data.getUid(), data.getTextType(), data.getOwnerId(), data.getVersion());
	}

	/**
	 * The owner's documents of the type, and others' released ones when public; never archived
	 * ones.
	 */
	public TextAttributesDto[] listTextData(String owner, boolean isPublic, int type) throws TransientException
	{
		return query(false, "SELECT " + COLUMNS + " FROM TEXT_STORE WHERE TEXT_TYPE = ? AND TEXT_STATUS <> 3 AND (OWNER_ID = ? OR (? AND TEXT_STATUS = 1))",
				type, owner, isPublic).toArray(new TextAttributesDto[0]);
	}

	public void abandonEdit(String uid, int type, int fromVersion, String owner) throws TransientException, NoRecordException, InvalidRequestException
	{
		change(uid, type, "EDITOR = NULL WHERE UID = ? AND TEXT_TYPE = ? AND OWNER_ID = ?", uid, type, owner);
	}

	public void archiveDocument(String uid, int type, String owner) throws TransientException, NoRecordException, InvalidRequestException
	{
		change(uid, type, "TEXT_STATUS = 3 WHERE UID = ? AND TEXT_TYPE = ? AND OWNER_ID = ? AND EDITOR IS NULL", uid, type, owner);
	}

	public void publishDocument(String uid, int type, int fromVersion, String owner) throws TransientException, NoRecordException, InvalidRequestException
	{
		change(uid, type, "TEXT_STATUS = 1 WHERE UID = ? AND TEXT_TYPE = ? AND OWNER_ID = ? AND VERSION = ?", uid, type, owner, fromVersion);
	}

	/**
	 * Runs UPDATE TEXT_STORE SET set; when no row changes, the document is missing or the call
	 * is refused.
	 */
	private void change(String uid, int type, String set, Object... args) throws TransientException, NoRecordException, InvalidRequestException
	{
		if (update("UPDATE TEXT_STORE SET " + set, args) == 0)
		{
			get("", uid, type);
			throw new InvalidRequestException("Request refused for " + uid);
		}
	}

	/**
	 * The document of uid and type (the first two arguments) that also meets the further
	 * condition.
	 */
	private TextDataDto get(String where, Object... args) throws TransientException, NoRecordException
	{
		List<TextAttributesDto> rows = query(true, "SELECT " + COLUMNS + ", TEXT_DATA FROM TEXT_STORE WHERE UID = ? AND TEXT_TYPE = ?" + where, args);
		if (rows.isEmpty())
		{
			throw new NoRecordException("No record " + args[0]);
		}
		return (TextDataDto) rows.get(0);
	}

	private List<TextAttributesDto> query(boolean withText, String sql, Object... args) throws TransientException
	{
		try (Connection con = connect(); PreparedStatement ps = prepare(con, sql, args); ResultSet rs = ps.executeQuery())
		{
			List<TextAttributesDto> rows = new ArrayList<>();
			while (rs.next())
			{
				TextAttributesDto d = withText ? new TextDataDto() : new TextAttributesDto();
				d.setUid(rs.getString(1));
				d.setVersion(rs.getInt(2));
				d.setTextType(rs.getInt(3));
				d.setTextStatus(rs.getInt(4));
				d.setDescription(rs.getString(5));
				d.setOwnerId(rs.getString(6));
				d.setRsmDocumentReference(rs.getString(7));
				d.setLastUpdate(rs.getTimestamp(8));
				if (withText)
					((TextDataDto) d).setTextData(rs.getString(9));
				rows.add(d);
			}
			return rows;
		}
		catch (SQLException e)
		{
			throw new TransientException(e.getMessage());
		}
	}

	private int update(String sql, Object... args) throws TransientException
	{
		try (Connection con = connect(); PreparedStatement ps = prepare(con, sql, args))
		{
			return ps.executeUpdate();
		}
		catch (SQLException e)
		{
			throw new TransientException(e.getMessage());
		}
	}

	private static PreparedStatement prepare(Connection con, String sql, Object... args) throws SQLException
	{
		PreparedStatement ps = con.prepareStatement(sql);
		for (int i = 0; i < args.length; i++)
			ps.setObject(i + 1, args[i]);
		return ps;
	}

	/**
	 * H2 runs the schema script on each connection; it creates the table only when missing.
	 */
	private static Connection connect() throws SQLException
	{
		return DriverManager.getConnection(System.getProperty("visualizer.db.url", "jdbc:h2:./data/visualizer")
				+ ";INIT=RUNSCRIPT FROM 'classpath:/textstore.sql'");
	}
}
