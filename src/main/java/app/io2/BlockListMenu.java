package app.io2;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

/**
 * Keeps the blocked names in a static Vector and stores them in record 1 of the "blockList" record
 * store, with each name followed by '-'.
 */
public final class BlockListMenu implements CommandListener
{
  private Command okCommand;
  private Command doneCommand;
  private Command addEntryCommand;
  private Command cancelCommand;
  private Command deleteCommand;
  private List blockListView;
  private Form infoForm;
  private TextField nameField;
  private Form addForm;
  private static Vector blockedNames;
  private static BlockListMenu inst;
  private Image itemIcon;

  /**
   * blockedNames must exist before the constructor runs, because the constructor appends the
   * stored names to it.
   */
  public static void cinitclone()
  {
    blockedNames = new Vector();
    inst = new BlockListMenu();
  }

  public BlockListMenu()
  {
    // The stored list is a single string of names, each followed by '-'
    String localString = loadBlockList("null");
    int j;
    // "null" is the default that loadBlockList returns on failure, so a stored text of exactly
    // "null" also counts as no list.
    if (!localString.equals("null"))
    {
      Vector localVector = new Vector();
      String str1 = localString;
      // A trailing '-' lets the loop catch the last name: "ab-cd" becomes "ab-cd-", which gives
      // "ab" and "cd".
      if (!localString.endsWith("-"))
        str1 = new StringBuffer().append(localString).append("-").toString();
      j = str1.indexOf("-");
      int k = 0;
      while (j != -1)
      {
        localVector.addElement(str1.substring(k, j));
        // Moves past the separator to where the next name starts.
        k = "-".length() + j;
        j = str1.indexOf("-", k);
      }
      String[] arrayOfString = new String[localVector.size()];
      localVector.copyInto(arrayOfString);
      for (int m = 0; m < arrayOfString.length; m++)
        blockedNames.addElement(arrayOfString[m]);
    }
    this.doneCommand = new Command("Xong", 7, 1);
    this.addEntryCommand = new Command("Thêm", 1, 1);
    this.deleteCommand = new Command("Xóa", 1, 2);
    this.okCommand = new Command("OK", 4, 1);
    this.cancelCommand = new Command("Hủy", 7, 1);
  }

  public static BlockListMenu getInstance()
  {
    if (inst == null)
      inst = new BlockListMenu();
    return inst;
  }

  public static boolean isBlocked(String paramString)
  {
    // Only the argument is passed through TextUtil.normalize; stored names are compared exactly as
    // kept.
    return blockedNames.contains(TextUtil.normalize(paramString));
  }

  private static void saveBlockList(String paramString)
  {
    try
    {
      RecordStore localRecordStore = RecordStore.openRecordStore("blockList", true);
      int j = localRecordStore.getNumRecords();
      // setRecord(1) needs record 1 to exist, and a new store has none, so one empty record is
      // added when the count is 0.
      if (j <= 0)
        for (int k = 0; k < 1 - j; k++)
          localRecordStore.addRecord(new byte[0], 0, 0);
      byte[] arrayOfByte = paramString.getBytes("UTF-8");
      localRecordStore.setRecord(1, arrayOfByte, 0, arrayOfByte.length);
      localRecordStore.closeRecordStore();
    }
    catch (Exception localException)
    {
    }
  }

  /**
   * Returns the argument unchanged if the store has no record 1 or reading fails.
   */
  private static String loadBlockList(String paramString)
  {
    try
    {
      RecordStore localRecordStore = RecordStore.openRecordStore("blockList", true);
      byte[] arrayOfByte = localRecordStore.getRecord(1);
      localRecordStore.closeRecordStore();
      paramString = new String(arrayOfByte, "UTF-8");
    }
    catch (Exception localException)
    {
    }
    return paramString;
  }

  public final void showBlockList()
  {
    // An empty list gets a form without Delete, since there is nothing to select.
    if (blockedNames.size() <= 0)
    {
      this.infoForm = new Form("Danh sách chặn lời mời");
      this.infoForm.append("Những người này sẽ không thể tỉ thí , mời nhóm , giao dịch.");
      this.infoForm.addCommand(this.doneCommand);
      this.infoForm.addCommand(this.addEntryCommand);
      this.infoForm.setCommandListener(this);
      Display.getDisplay(GameMidlet.instance).setCurrent(this.infoForm);
    }
    else
    {
      try
      {
        this.itemIcon = Image.createImage("/x1/kt.png");
      }
      catch (Exception localException)
      {
      }
      this.blockListView = new List("Danh sách chặn lời mời", 3);
      for (int j = 0; j < blockedNames.size(); j++)
      {
        String str = (String)blockedNames.elementAt(j);
        this.blockListView.append(str, this.itemIcon);
      }
      this.blockListView.addCommand(this.doneCommand);
      this.blockListView.addCommand(this.addEntryCommand);
      this.blockListView.addCommand(this.deleteCommand);
      this.blockListView.addCommand(this.cancelCommand);
      this.blockListView.setCommandListener(this);
      Display.getDisplay(GameMidlet.instance).setCurrent(this.blockListView);
    }
  }

  @Override
  public final void commandAction(Command paramCommand, Displayable paramDisplayable)
  {
    int j;
    if (paramCommand == this.doneCommand)
    {
      try
      {
        // The store is deleted so the save below rebuilds it with record 1 alone.
        RecordStore.deleteRecordStore("blockList");
      }
      catch (Exception localException)
      {
      }
      if (blockedNames.size() <= 0)
      {
        saveBlockList("");
      }
      else
      {
        StringBuffer localStringBuffer = new StringBuffer();
        for (j = 0; j < blockedNames.size(); j++)
        {
          String str = (String)blockedNames.elementAt(j);
          // A name containing '-' will load back as several names.
          localStringBuffer.append(new StringBuffer().append(str).append("-").toString());
        }
        saveBlockList(localStringBuffer.toString());
      }
      Display.getDisplay(GameMidlet.instance).setCurrent(GameCanvas.instance);
      MessageBox.show("Đã lưu thành công!");
    }
    if (paramCommand == this.addEntryCommand)
    {
      this.addForm = new Form("Thêm kẻ chặn lời mời");
      this.nameField = new TextField("Tên:", null, 5000, 0);
      this.addForm.append(this.nameField);
      this.addForm.addCommand(this.okCommand);
      this.addForm.addCommand(this.cancelCommand);
      this.addForm.setCommandListener(this);
      Display.getDisplay(GameMidlet.instance).setCurrent(this.addForm);
    }
    if (paramCommand == this.deleteCommand)
    {
      // Removes only the first matching entry. Changes are kept in memory until Done saves them.
      j = this.blockListView.getSelectedIndex();
      // Nothing selected when the list has been emptied
      if (j < 0)
        return;
      String str = this.blockListView.getString(j);
      this.blockListView.delete(j);
      for (int k = 0; k < blockedNames.size(); k++)
      {
        if (!str.equals((String)blockedNames.elementAt(k)))
          continue;
        blockedNames.removeElementAt(k);
        break;
      }
      return;
    }
    if (paramCommand == this.cancelCommand)
      showBlockList();
    if (paramCommand == this.okCommand)
    {
      String str = this.nameField.getString();
      // Empty input is ignored, but duplicates are still added.
      if (!str.equals(""))
        blockedNames.addElement(str);
      showBlockList();
    }
  }

  public static void clears()
  {
    // isBlocked throws until cinitclone runs again.
    blockedNames = null;
    inst = null;
  }

  static
  {
    Static.regClass(52);
    cinitclone();
  }
}
