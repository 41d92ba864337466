/*
 * Keeps a list of blocked player names in a static vector, loaded from record 1 of the "blockList"
 * record store and written back only when the done command is chosen. The constructor parses the
 * stored string into the vector, isBlocked checks names against it, and showBlockList builds the
 * screen whose commands reach commandAction. Adding and deleting change only the vector, so
 * nothing is stored until done rewrites the store. The static initializer calls cinitclone, which
 * creates the vector before the first instance fills it.
 */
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

  public static void cinitclone()
  {
    blockedNames = new Vector();
    inst = new BlockListMenu();
  }

  public BlockListMenu()
  {
    // The stored list is a single string of names, each followed by '-'
    String stored = loadBlockList("null");
    int dash;
    if (!stored.equals("null"))
    {
      Vector names = new Vector();
      String text = stored;
      if (!stored.endsWith("-"))
        text = new StringBuffer().append(stored).append("-").toString();
      dash = text.indexOf("-");
      int start = 0;
      while (dash != -1)
      {
        names.addElement(text.substring(start, dash));
        // Moves past the separator so the next search starts after it.
        start = "-".length() + dash;
        dash = text.indexOf("-", start);
      }
      String[] nameArray = new String[names.size()];
      names.copyInto(nameArray);
      for (int m = 0; m < nameArray.length; m++)
        blockedNames.addElement(nameArray[m]);
    }
    this.doneCommand = new Command("Xong", Command.EXIT, 1);
    this.addEntryCommand = new Command("Thêm", Command.SCREEN, 1);
    this.deleteCommand = new Command("Xóa", Command.SCREEN, 2);
    this.okCommand = new Command("OK", Command.OK, 1);
    this.cancelCommand = new Command("Hủy", Command.EXIT, 1);
  }

  public static BlockListMenu getInstance()
  {
    if (inst == null)
      inst = new BlockListMenu();
    return inst;
  }

  public static boolean isBlocked(String name)
  {
    // Only the argument is normalized. Stored entries are compared exactly as they were added.
    return blockedNames.contains(TextUtil.normalize(name));
  }

  private static void saveBlockList(String text)
  {
    try
    {
      RecordStore store = RecordStore.openRecordStore("blockList", true);
      int count = store.getNumRecords();
      // Record IDs start at 1, so an empty store gets one blank record to give setRecord(1) a
      // target.
      if (count <= 0)
        for (int k = 0; k < 1 - count; k++)
          store.addRecord(new byte[0], 0, 0);
      byte[] bytes = text.getBytes("UTF-8");
      store.setRecord(1, bytes, 0, bytes.length);
      store.closeRecordStore();
    }
    catch (Exception ignored)
    {
    }
  }

  /**
   * Returns the argument unchanged when the store cannot be read.
   */
  private static String loadBlockList(String text)
  {
    try
    {
      // Opening with create set to true makes a missing store empty, and getRecord(1) then throws,
      // so the default comes back.
      RecordStore store = RecordStore.openRecordStore("blockList", true);
      byte[] bytes = store.getRecord(1);
      store.closeRecordStore();
      text = new String(bytes, "UTF-8");
    }
    catch (Exception ignored)
    {
    }
    return text;
  }

  public final void showBlockList()
  {
    // With no names the screen is a plain form offering only done and add, so delete never runs
    // against an empty list.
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
      catch (Exception ignored)
      {
      }
      this.blockListView = new List("Danh sách chặn lời mời", List.IMPLICIT);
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
  public final void commandAction(Command command, Displayable displayable)
  {
    int j;
    if (command == this.doneCommand)
    {
      try
      {
        // Dropping the whole store first means the save below always writes into a fresh store
        // whose record 1 is the blank it adds.
        RecordStore.deleteRecordStore("blockList");
      }
      catch (Exception ignored)
      {
      }
      if (blockedNames.size() <= 0)
      {
        saveBlockList("");
      }
      else
      {
        StringBuffer buffer = new StringBuffer();
        for (j = 0; j < blockedNames.size(); j++)
        {
          String str = (String)blockedNames.elementAt(j);
          // Each name is followed by '-', the same format the constructor splits on when it
          // reloads.
          buffer.append(new StringBuffer().append(str).append("-").toString());
        }
        saveBlockList(buffer.toString());
      }
      Display.getDisplay(GameMidlet.instance).setCurrent(GameCanvas.instance);
      MessageBox.show("Đã lưu thành công!");
    }
    if (command == this.addEntryCommand)
    {
      this.addForm = new Form("Thêm kẻ chặn lời mời");
      this.nameField = new TextField("Tên:", null, 5000, TextField.ANY);
      this.addForm.append(this.nameField);
      this.addForm.addCommand(this.okCommand);
      this.addForm.addCommand(this.cancelCommand);
      this.addForm.setCommandListener(this);
      Display.getDisplay(GameMidlet.instance).setCurrent(this.addForm);
    }
    if (command == this.deleteCommand)
    {
      // Delete is only added to the list screen, so blockListView exists whenever this command
      // arrives.
      j = this.blockListView.getSelectedIndex();
      // Nothing selected when the list has been emptied
      if (j < 0)
        return;
      String str = this.blockListView.getString(j);
      this.blockListView.delete(j);
      // Only the first matching entry is removed, so a name added twice still leaves one copy in
      // the vector.
      for (int k = 0; k < blockedNames.size(); k++)
      {
        if (!str.equals((String)blockedNames.elementAt(k)))
          continue;
        blockedNames.removeElementAt(k);
        break;
      }
      return;
    }
    if (command == this.cancelCommand)
      showBlockList();
    if (command == this.okCommand)
    {
      // An empty name is ignored. The new name goes into memory only until done saves it.
      String str = this.nameField.getString();
      if (!str.equals(""))
        blockedNames.addElement(str);
      showBlockList();
    }
  }

  /**
   * Drops both static references. cinitclone recreates them.
   */
  public static void clears()
  {
    blockedNames = null;
    inst = null;
  }

  static
  {
    Static.regClass(52);
    cinitclone();
  }
}
